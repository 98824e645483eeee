package com.talviren.kitchen.order;

// ViewHolder is declared as a nested class of FoodsDetailActivity.CateSchoolAdapter.
