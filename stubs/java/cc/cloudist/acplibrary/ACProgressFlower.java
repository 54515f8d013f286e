/*
 * Stand-in for ACProgressLite's ACProgressFlower: a modal "please wait" dialog. Instead of the
 * library's drawn spinning petals it shows the platform's spinner in the theme colour with the
 * text below it, on a dark rounded panel. Builder fields keep the library's obfuscated names:
 * m = direction (100 clockwise, 101 anticlockwise), f = themeColor (spinner), g = fadeColor
 * (panel), o = text, r = textSize (px).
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
        background.setColor(builder.g);
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.f));
        panel.addView(spinner, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        if (!TextUtils.isEmpty(builder.o)) {
            TextView text = new TextView(getContext());
            text.setText(builder.o);
            text.setTextColor(builder.f);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.r);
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
        public int m = 100;
        /** themeColor: spinner and text. */
        public int f = Color.WHITE;
        /** fadeColor: the panel behind them. */
        public int g = Color.DKGRAY;
        /** text under the spinner. */
        public String o;
        /** textSize, in pixels. */
        public int r = 40;

        public Builder(Context context) {
            this.context = context;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
