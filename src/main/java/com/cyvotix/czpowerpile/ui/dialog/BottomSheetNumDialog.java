/*
 * A bottom sheet that shows a number picker over a string array and reports the picked value
 * through a listener when the confirm text is tapped. The constructor stores the entries, the hint
 * and a target TextView. onCreateDialog builds the sheet and tries to attach a callback that keeps
 * it expanded. onCreateView sets up the picker and preselects the entry matching the digits in the
 * target TextView. Each picker change posts a message to a main-looper Handler, which parses the
 * new entry into selectedNumber. The confirm tap passes that value, the hint and the TextView to
 * the listener.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.pickerview.NumberPickerView;
import com.cyvotix.czpowerpile.util.DigitsUtil;

import java.lang.reflect.Field;

/**
 * Silences the lint check on fragments, because this fragment is built through a constructor that
 * takes arguments.
 */
@SuppressLint("ValidFragment")
public class BottomSheetNumDialog extends BottomSheetDialogFragment {
    private TextView mTxtSure, mTxtDef;
    private NumberPickerView mPickerView;
    private String mHintText;
    private String[] mData;
    /**
     * Holds the value passed to the listener. It is seeded from the TextView in onCreateView,
     * replaced by each picker change and reset to 0 after confirm.
     */
    private int selectedNumber;
    private onSelectedListener mListener;
    /**
     * Message code that the Handler uses to recognise picker-change messages.
     */
    private static final int sMessageChangeOpenHour = 1;

    /**
     * txtDef is read once to find the starting value, then handed back unchanged to the listener
     * on confirm.
     */
    public BottomSheetNumDialog(String[] arrayList, String text, TextView txtDef) {
        mData = arrayList;
        mHintText = text;
        mTxtDef = txtDef;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TransStatusBottomSheetDialog dialog = new TransStatusBottomSheetDialog(getContext());
        try {
            // Looks up a field named mBehavior declared on the dialog's runtime class. If the
            // lookup or access throws, the exception is swallowed and the dialog is returned
            // without the callback.
            Field field = dialog.getClass().getDeclaredField("mBehavior");
            field.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) field.get(dialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Whenever a drag starts, the state is forced back to expanded, so the sheet
                    // cannot be dragged down out of view.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_dialog, container, false);
        mPickerView = view.findViewById(R.id.edit_num_pv);
        mTxtSure = view.findViewById(R.id.txt_sure);
        mTxtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must have been called before this tap, since mListener is used here
                // without a check.
                mListener.onSelectedNum(selectedNumber, mHintText, mTxtDef);
                mListener.isDismiss(true);
                // Clears the value so that a later confirm without any picker change does not
                // report this selection.
                selectedNumber = 0;
                dismiss();
            }
        });
        mPickerView.setWrapSelectorWheel(false);
        mPickerView.setHintText(mHintText);
        mPickerView.setDisplayedValues(mData);
        mPickerView.setMinValue(0);
        // Index range covers every entry; an empty array would give a max of -1.
        mPickerView.setMaxValue(mData.length - 1);
        // 从text中获取数字
        if (TextUtils.isEmpty(mTxtDef.getText().toString())) {
            selectedNumber = 0;
        } else {
            // The non-empty text must contain digits, since Integer.valueOf throws
            // NumberFormatException on an empty or non-numeric string.
            String def = DigitsUtil.extractDigits(mTxtDef.getText().toString());
            selectedNumber = Integer.valueOf(def);
        }
        // Falls back to the last index when no entry equals the number. For example, with entries
        // {"1","2","3"}, a number of 2 gives position 1 and a number of 5 gives 2. Because the
        // loop never breaks, a duplicate entry resolves to its last index. When there is no match,
        // selectedNumber keeps the parsed number until the picker is scrolled.
        int defaultPosition = mData.length - 1;
        for (int i = 0; i < mData.length; i++) {
            String s = String.valueOf(selectedNumber);
            // 如果在数组中有，就获取位置
            if (s.equals(mData[i])) {
                defaultPosition = i;
            }
        }
        mPickerView.setValue(defaultPosition);
        mPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // newVal is an index into mData. It is carried in arg1, and the Handler turns it
                // into the entry's value.
                Message msg = new Message();
                msg.what = sMessageChangeOpenHour;
                msg.arg1 = newVal;
                mHandler.sendMessage(msg);
            }
        });
        return view;
    }

    /**
     * Bound to the main looper, so selectedNumber is written on the UI thread. Messages with any
     * other code are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case sMessageChangeOpenHour:
                    // Every entry must parse as an integer, or this throws NumberFormatException.
                    selectedNumber = Integer.valueOf(mData[msg.arg1]);
                    break;
            }
        }
    };


    public void setListener(onSelectedListener listener) {
        mListener = listener;
    }

    /**
     * onSelectedNum receives the value, the hint and the target TextView, in that order. isDismiss
     * is then called with true.
     */
    public interface onSelectedListener {
        void onSelectedNum(int num, String strHint, TextView text);

        void isDismiss(boolean dis);
    }

    /**
     * A plain BottomSheetDialog subclass whose constructors only forward to the parent; this
     * fragment uses only the single-context one.
     */
    public static class TransStatusBottomSheetDialog extends BottomSheetDialog {

        public TransStatusBottomSheetDialog(@NonNull Context context) {
            super(context);
        }

        public TransStatusBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
            super(context, theme);
        }

        protected TransStatusBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }
    }
}
