package com.talviren.kitchen.order;

// CateSchoolAdapter is declared as a nested class of FoodsDetailActivity.
