/*
 * Static helpers for the contact and user screens. User search matches a keyword against the
 * visible name or against the pinyin spelling array that CTOCUserComparator also fills, using
 * either the full pinyin or the initials. The class also formats yuan prices, gathers phone
 * contacts grouped by contact id, converts full-width text to half-width, and builds list view
 * holders by reflection from a TypeData pair. It also wraps the clipboard, SMS intent, SIM and
 * storage-state calls.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.CTOCContact;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CTOCUtils {

    /**
     * Prefixes the yuan sign to a DecimalFormat rendering, so "0.00" always shows two decimals
     * (3.5 → "￥3.50") while "#.##" drops trailing zeros (3.5 → "￥3.5", 3.0 → "￥3").
     */
    private static String formatYuan(double value, String pattern) {
        return "￥" + new DecimalFormat(pattern).format(value);
    }

    /**
     * A keyword matches if it is a case-insensitive prefix of either the joined full spellings or
     * the joined initials.
     */
    private static boolean matchesAnyPrefix(final String[] spellings, final String keyword) {
        return startsWithFullName(spellings, keyword) || startsWithInitials(spellings, keyword);
    }

    /**
     * Joins the first letter of each non-empty spelling: ["zhang", "san"] gives "zs", so keywords
     * "z" and "zs" match.
     */
    private static boolean startsWithInitials(String[] spellings, String keyword) {
        final int len = spellings.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            if (!TextUtils.isEmpty(spellings[i]) && spellings[i].length() > 0) {
                sb.append(spellings[i].substring(0, 1));
            }
        }
        return sb.toString().toLowerCase(Locale.US).startsWith(keyword.toLowerCase(Locale.US));
    }

    /**
     * Joins the non-empty spellings into one string: ["zhang", "san"] gives "zhangsan", so
     * "zhangs" matches but "san" does not, because only prefixes count.
     */
    private static boolean startsWithFullName(String[] spellings, String keyword) {
        final int len = spellings.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            if (TextUtils.isEmpty(spellings[i])) continue;
            sb.append(spellings[i]);
        }
        return sb.toString().toLowerCase(Locale.US).startsWith(keyword.toLowerCase(Locale.US));
    }

    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content is trimmed before it is placed on the clipboard as plain text.
        cmb.setPrimaryClip(ClipData.newPlainText("dingding",content.trim()));
    }

    /**
     * Inflates the TypeData layout without a parent and passes it, with the context, to the
     * class's (View, Context) constructor. If that constructor is missing or throws, the error is
     * only printed and null is returned.
     */
    public static Object createHolderByType(TypeData typeData, Context context) {
        Object holder = null;
        View layout = LayoutInflater.from(context).inflate(typeData.mId, null);
        try {
            Constructor constructor = typeData.mClass.getDeclaredConstructor(new Class[]{View.class, Context.class});
            try {
                holder = constructor.newInstance(layout, context);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return holder;
    }

    public static String formatPrice(double price ) {
        return formatYuan(price, "0.00");
    }

    public static String formatSubjectPrice(double price) {
        return formatYuan(price, "#.##");
    }

    /**
     * Each phone-data row holds one number. Rows sharing a contact id are merged into one
     * CTOCContact, whose name comes from the first row seen for that id. Rows without a number are
     * skipped. Any exception is printed, and whatever was gathered so far is returned.
     */
    public static HashMap<String, CTOCContact> getPhoneContacts() {

        HashMap<String, CTOCContact> result = new HashMap<String, CTOCContact>();
        try {
            ContentResolver cr = YmApp.getInstance().getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
            };
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes 0, 1 and 2 follow the projection order: name, number, contact
                    // id.
                    String phoneNumber = cursor.getString(1);
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }
                    String contactId = "" + cursor.getLong(2);
                    CTOCContact item = result.get(contactId);
                    if (item == null) {
                        item = new CTOCContact();
                        item.id = contactId;
                        item.name = cursor.getString(0);
                        result.put(item.id, item);
                    }
                    item.phoneNumbers.add(phoneNumber);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSim(Context context) {
        TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; an absent, locked or unknown SIM gives false.
        return TelephonyManager.SIM_STATE_READY == mgr.getSimState();
    }

    /**
     * Searches the user's name field rather than the nickname. It only consults spellings that are
     * already cached and never builds them, so an unsorted user matches by plain substring alone.
     */
    public static boolean isAliasMatchUser(BaseUser user, final String keyword) {

        boolean found = false;
        String name = user.name;

        // Users with no name never match, whatever the keyword.
        if (TextUtils.isEmpty(name)) {
            return found;
        }

        if (user.name.toLowerCase(Locale.US).contains(keyword.toLowerCase(Locale.US))) {
            found = true;
            return found;
        }

        if (user.spelling != null && user.spelling.length > 0) {
            found = matchesAnyPrefix(user.spelling, keyword);
        }

        return found;
    }

    public static boolean isCorrectMobilePhone(String phoneString) {
        // Exactly eleven ASCII digits with nothing else: "12345678901" passes, while spaces, a "+"
        // or ten digits fail.
        Pattern pattern = Pattern.compile("^[0-9]{11}$");
        Matcher matcher = pattern.matcher(phoneString);
        return matcher.matches();
    }

    /**
     * True unless more than two characters follow the first dot; no dot, or a leading dot, is
     * always true. "3.14" and "12" pass, "3.141" fails. The characters themselves are not checked
     * to be digits.
     */
    public static boolean isDecimal(String s) {
        String str = s;

        boolean isdemical = false;
        if (str.contains(".")) {
            if (str.startsWith(".")) {
                isdemical = true;
            } else {
                String lastStr = str.substring(str.trim().indexOf(".")).substring(1);
                if (lastStr.length() > 2) {
                    isdemical = false;
                } else {
                    isdemical = true;
                }
            }
        } else {
            isdemical = true;
        }
        return isdemical;
    }

    /**
     * True only when a dot that is not the first character is followed by exactly two characters:
     * "3.14" passes, while "3.1", "3" and ".14" fail.
     */
    public static boolean isDecimalTwo(String s) {
        String str = s;

        boolean isdemical = false;
        if (str.contains(".")) {
            if (str.startsWith(".")) {
                isdemical = false;
            } else {
                String lastStr = str.substring(str.trim().indexOf(".")).substring(1);
                if (lastStr.length() == 2) {
                    isdemical = true;
                } else {
                    isdemical = false;
                }
            }
        } else {
            isdemical = false;
        }
        return isdemical;
    }
    /**
     * Tries a case-insensitive substring of the nickname first, then the pinyin prefixes. When no
     * spelling is cached yet, it builds one from the nickname and stores it on the user, with
     * index i holding character i, the layout the comparator also uses.
     */
    public static boolean isMatchUser(BaseUser user, String keyword) {

        boolean found = false;
        final String lowerKeyword = keyword.toLowerCase(Locale.US);

        if (user.nickname.toLowerCase(Locale.US).contains(lowerKeyword)) {
            found = true;
            return found;
        }

        if (user.spelling != null && user.spelling.length > 0) {
            found = matchesAnyPrefix(user.spelling, lowerKeyword);
        } else {
            String name = user.nickname;
            if(TextUtils.isEmpty(name)) {
                name = user.nickname;
            }

            if (TextUtils.isEmpty(name)) {
                return found;
            }

            // Every position is filled here, so this array has no null gaps, unlike the
            // comparator's lazily filled one.
            for (int i = 0; i < name.length(); ++i) {
                final char c = name.charAt(i);
                final String spell = CTOCUserComparator.wholepinyin(c);
                if (user.spelling == null) {
                    user.spelling = new String[name.length()];
                }
                user.spelling[i] = spell;
            }

            found = matchesAnyPrefix(user.spelling, lowerKeyword);
        }

        return found;
    }

    public static void sendSmsWithBody(Context context, String invitePhone, String text) {
        // The "smsto:" URI carries the recipient and the "sms_body" extra prefills the text. The
        // context must be an Activity, because the reply comes back through onActivityResult with
        // REQUEST_SEND_SMS.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + invitePhone));
        intent.putExtra("sms_body", text);
        ((Activity) context).startActivityForResult(intent, SysConstant.REQUEST_SEND_SMS);
    }

    /**
     * Full-width forms become their ASCII equivalents, for example 'Ａ' (65313) minus 65248 gives
     * 'A' (65). Null and empty input are returned unchanged.
     */
    public static String toDBC(String input) {
        if (!TextUtils.isEmpty(input)) {
            char c[] = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // Full width space: 12288
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                    continue;
                }
                // Other full width
                if (c[i] > 65280 && c[i] < 65375) {
                    c[i] = (char) (c[i] - 65248);
                }
            }
            return new String(c);
        }
        return input;
    }

    /**
     * Pairs a layout resource id with a holder class for createHolderByType; the class must
     * declare a (View, Context) constructor.
     */
    public static class TypeData {
        public int mId;
        public Class<?> mClass;

        public TypeData(int id, Class<?> cls) {
            mId = id;
            mClass = cls;
        }
    }

}
