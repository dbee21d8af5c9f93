package com.xp.pledge.utils;

/**
 * 输入校验
 */
public class InputUtil {

    //手机号
    public static boolean isMobile(String s) {
        // Eleven digits, starting with 1 and then 3 to 9: 13812345678 passes, 12812345678 fails.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    //密码规则：至少8个字符，数字及字母组合
    public static boolean checkPasswordRule(String s) {
        // Needs a digit and a letter somewhere, no whitespace, and a length of 8 or more: abc12345
        // passes, while abcdefgh and abc 1234 fail.
        return s != null && s.matches("(?=.*\\d)(?=.*[A-Za-z])\\S{8,}");
    }

    //邮箱
    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    //身份证号：15位，或18位（末位可为X）
    public static boolean isIdCardNum(String s) {
        return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    //15位营业执照注册号
    public static boolean isLicense15(String s) {
        return s != null && s.matches("\\d{15}");
    }

    //18位统一社会信用代码
    public static boolean isLicense18(String s) {
        // Rejects the letters I, O, S, V and Z and any lowercase letter, and does not check a
        // checksum.
        return s != null && s.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}");
    }

    //数字，可带一个小数点
    public static boolean isOnlyPointNumber(String s) {
        // 3 and 3.5 pass; 3., .5 and -1 fail.
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }
}
