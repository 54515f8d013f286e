/*
 * Stand-in for ACProgressLite's ACProgressFlower: a modal "please wait" dialog. Instead of the
 * library's drawn spinning petals it shows the platform's spinner in the theme colour with the
 * text below it, on a dark rounded panel. Builder's chained setters are the library's: direction
 * (100 clockwise, 101 anticlockwise), themeColor (spinner), fadeColor (panel), text, textSize (px).
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private final Builder builder;

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.fadeColor);
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.themeColor));
        panel.addView(spinner, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        if (!TextUtils.isEmpty(builder.text)) {
            TextView text = new TextView(getContext());
            text.setText(builder.text);
            text.setTextColor(builder.themeColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (10 * density);
            panel.addView(text, params);
        }
        setContentView(panel);
    }

    public static class Builder {
        private final Context context;
        /** direction: 100 clockwise, 101 anticlockwise (the spinner turns one way only). */
        private int direction = 100;
        /** themeColor: spinner and text. */
        private int themeColor = Color.WHITE;
        /** fadeColor: the panel behind them. */
        private int fadeColor = Color.DKGRAY;
        /** text under the spinner. */
        private String text;
        /** textSize, in pixels. */
        private int textSize = 40;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The value is only stored: onCreate never reads it, so 101 shows the same spinner as 100,
         * while the library's flower turns its petals the other way.
         */
        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
