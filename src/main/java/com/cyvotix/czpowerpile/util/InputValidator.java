/*
 * Checks form values and reports the first problem to the view as an error toast. validateInputs
 * walks an array of ValidationRule entries, each pairing a type code with a value, and applies the
 * empty, phone or email check that matches the code. The two pattern checks can also be called on
 * their own.
 */
package com.cyvotix.czpowerpile.util;

import android.text.TextUtils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.regex.Pattern;

public final class InputValidator {

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // The pattern is compiled on every call. Whitespace before and after the address is
        // allowed, the local part starts with a word character, and the domain must end in a dot
        // followed by letters: a.b@x-y.com matches.
        Pattern pattern = Pattern
                .compile("^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
        return pattern.matcher(email).matches();
    }

    /**
     * Numbers starting with 1 need exactly 11 digits. Any other number must be 11 digits starting
     * with 0, then a digit from 7 to 9, then 0. For example, 12345678901 and 08012345678 both
     * pass.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.startsWith("1")) {
            return phone.matches("[1][0-9]\\d{9}");
        } else {
            return phone.matches("[0][7-9][0]\\d{8}");
        }
    }

    public static boolean validateInputs(IBaseView view, ValidationRule[] inputs) {
        // Only indexes 0 to 2 are read, so an array shorter than three throws
        // ArrayIndexOutOfBoundsException. Null slots are skipped, and entries past index 2 are
        // never checked.
        for (int i = 0; i < 3; i++) {
            ValidationRule input = inputs[i];
            if (input == null) {
                continue;
            }
            // A type with no matching case passes unchecked. Checking stops at the first failing
            // entry, so at most one toast is shown per call.
            switch (input.type) {
                case 5: // 密码
                    if (TextUtils.isEmpty(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
                        return false;
                    }
                    break;
                case 1: // 手机号
                    if (TextUtils.isEmpty(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.hao_ma_bu_neng_wei_kong));
                        return false;
                    }
                    if (!isValidPhone(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.qing_shu_ru_zheng_que_de_shou_ji_hao));
                        return false;
                    }
                    break;
                case 3: // 验证码
                    if (TextUtils.isEmpty(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.yan_zheng_ma_bu_neng_wei_kong));
                        return false;
                    }
                    break;
                case 4: // 内容
                    if (TextUtils.isEmpty(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.nei_rong_wei_kong));
                        return false;
                    }
                    break;
                case 2: // 邮箱
                    if (TextUtils.isEmpty(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.you_xiang_bu_neng_wei_kong));
                        return false;
                    }
                    if (!isValidEmail(input.value)) {
                        view.showErrorToast(ResourceUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_xiang));
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Mutable pair of a type code, read by the switch in validateInputs, and the text value to
     * check.
     */
    public static final class ValidationRule {
        public int type;
        public String value;

        public ValidationRule(int type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}
