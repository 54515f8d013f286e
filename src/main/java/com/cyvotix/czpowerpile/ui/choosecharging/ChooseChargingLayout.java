/*
 * Charge-mode chooser shown before a charge starts. Four modes sit in a row of radio buttons:
 * charge until full, or stop after an amount of money (yuan), a time (minutes) or an amount of
 * energy (kWh). Every mode but "full" shows an input box with its unit. getChooseValue returns
 * the mode code and its value as the start-charge request sends them (chargeType and
 * chargeTypeValue), or null after marking the input box when the chosen mode has no positive
 * value yet.
 */
package com.cyvotix.czpowerpile.ui.choosecharging;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.NumberFormats;

public class ChooseChargingLayout extends LinearLayout {

    /** 充满自停 */
    public static final String TYPE_FULL = "0";
    /** 按金额，值为分 */
    public static final String TYPE_MONEY = "1";
    /** 按时间，值为分钟 */
    public static final String TYPE_TIME = "2";
    /** 按电量，值为度(kWh) */
    public static final String TYPE_ENERGY = "3";

    /**
     * Parallel arrays: index i of each describes radio button i, and the selected index reads all
     * three, so they must keep the same length and order.
     */
    private static final String[] TYPES = {TYPE_FULL, TYPE_MONEY, TYPE_TIME, TYPE_ENERGY};
    private static final String[] NAMES = {"充满自停", "按金额", "按时间", "按电量"};
    private static final String[] UNITS = {"", "元", "分钟", "度"};

    private final RadioGroup modeGroup;
    private final LinearLayout valueLayout;
    private final EditText valueEdit;
    private final TextView unitText;
    /**
     * Index of the checked mode into these arrays; set by select from the checked button's tag.
     */
    private int selected = 0;

    public ChooseChargingLayout(Context context) {
        this(context, null);
    }

    public ChooseChargingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseChargingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = DensityUtils.dp2px(context, 10);

        modeGroup = new RadioGroup(context);
        modeGroup.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            // RadioGroup keeps its single choice and reports changes by view id, so each button
            // needs a unique id.
            button.setId(View.generateViewId());
            // The array index rides on the button, so the listener can map a checked id back to a
            // mode.
            button.setTag(i);
            button.setText(NAMES[i]);
            // Width 0 with weight 1 gives the four buttons equal shares of the row.
            modeGroup.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(modeGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        valueLayout = new LinearLayout(context);
        valueLayout.setOrientation(HORIZONTAL);
        valueLayout.setGravity(Gravity.CENTER_VERTICAL);
        valueLayout.setPadding(0, padding, 0, padding);
        valueEdit = new EditText(context);
        // Allows a decimal point, so amounts such as 12.5 can be typed.
        valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        valueLayout.addView(valueEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        unitText = new TextView(context);
        unitText.setPadding(padding, 0, 0, 0);
        valueLayout.addView(unitText);
        addView(valueLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The lookup yields null when checkedId matches no button, as with -1 after a
                // clear, and that case is ignored.
                View button = group.findViewById(checkedId);
                if (button != null) {
                    select((Integer) button.getTag());
                }
            }
        });
        // Checking after the listener is set makes select(0) run, so the input row starts hidden
        // for the full mode.
        modeGroup.check(modeGroup.getChildAt(0).getId());
    }

    private void select(int index) {
        selected = index;
        // Clearing text and error keeps a value typed for one mode from being read under another
        // mode's unit.
        valueEdit.setText("");
        valueEdit.setError(null);
        // Drops the first character of the mode name: 按时间 gives the hint 请输入时间.
        valueEdit.setHint("请输入" + NAMES[index].substring(1));
        unitText.setText(UNITS[index]);
        valueLayout.setVisibility(TYPE_FULL.equals(TYPES[index]) ? GONE : VISIBLE);
    }

    /**
     * 当前选择的充电方式
     *
     * @return 充电方式和对应的值；所选方式需要输入而输入为空或不大于0时返回 null
     */
    public ChooseValue getChooseValue() {
        String type = TYPES[selected];
        if (TYPE_FULL.equals(type)) {
            // Full charge needs no input and always sends 0.
            return new ChooseValue(type, "0");
        }
        String input = valueEdit.getText().toString().trim();
        double number = NumberFormats.parseDouble(input);
        // The empty check rejects a blank box whatever parseDouble returns for it; zero and
        // negative values are rejected too, and both leave an error on the box.
        if (TextUtils.isEmpty(input) || number <= 0) {
            valueEdit.setError("请输入" + NAMES[selected].substring(1));
            return null;
        }
        if (TYPE_MONEY.equals(type)) {
            // The box is in yuan (UNITS[1]) while the request value is in cents, so the number
            // goes through NumberFormats.toCents.
            return new ChooseValue(type, String.valueOf(NumberFormats.toCents(number)));
        }
        // Time and energy keep the unit typed, minutes or kWh, formatted by
        // NumberFormats.formatNumber.
        return new ChooseValue(type, NumberFormats.formatNumber(number));
    }

    /**
     * 充电方式及其值
     */
    public static final class ChooseValue {
        /** 充电方式，见 TYPE_* */
        public final String type;
        /** 对应的值：金额(分)、时间(分钟)、电量(度)，充满自停为 "0" */
        public final String value;

        public ChooseValue(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}
