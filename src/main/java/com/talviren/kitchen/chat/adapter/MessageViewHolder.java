/*
 * Holds the views of one chat row, so the adapter and its callbacks can update them without
 * finding them again. Its package-private fields stay null until assigned.
 */
package com.talviren.kitchen.chat.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MessageViewHolder {
    ImageView imageView;
    ImageView headImage;
    TextView percentText;
    ProgressBar progressBar;
    ImageView failImage;
    TextView messageText;
    ImageView playButton;
    TextView timeLengthText;
    TextView fileNameText;
    TextView fileSizeText;
    LinearLayout container;
}
