/*
 * Stand-in for the string table that the string-hiding tool generated. The hidden strings are
 * not in the first commit and are not recreated: a getter whose value a platform API or a format
 * defines returns that value, the colours are plain colours told apart, and every other getter
 * returns its own name.
 */
package app.crypto.strings;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;

public final class StringTable {
    public static String decodeString366() {
        return "decodeString366";
    }

    public static String decodeString5() {
        return "decodeString5";
    }

    public static String decryptConstant14() {
        return Intent.ACTION_SENDTO;
    }

    public static String decryptConstant15() {
        return "decryptConstant15";
    }

    public static String decryptString023() {
        return "decryptString023";
    }

    public static String decryptString2215() {
        return "decryptString2215";
    }

    public static String decryptString367() {
        return "decryptString367";
    }

    public static String decryptString9() {
        return "decryptString9";
    }

    public static String decryptedValue19() {
        return "decryptedValue19";
    }

    public static String getAimLabel() {
        return "getAimLabel";
    }

    public static String getBackEnemyOutlineSuffix() {
        return "getBackEnemyOutlineSuffix";
    }

    public static String getBackEnemySuffix() {
        return "getBackEnemySuffix";
    }

    public static String getBluePadPrefix() {
        return "0";
    }

    public static String getBodyMessage() {
        return "getBodyMessage";
    }

    public static String getBoxColorString() {
        return "#2979FF";
    }

    public static String getCacheResponseLabel() {
        return "getCacheResponseLabel";
    }

    public static String getCacheResponseMessage() {
        return "getCacheResponseMessage";
    }

    public static String getChannelPrefix() {
        return "getChannelPrefix";
    }

    public static String getChooserTitle() {
        return "getChooserTitle";
    }

    public static String getCircleColorString() {
        return "#FFD600";
    }

    public static String getCodeLabel() {
        return "getCodeLabel";
    }

    public static String getColorPrefix() {
        return "#";
    }

    public static String getConfigValue() {
        return "getConfigValue";
    }

    public static String getConnectivityServiceName() {
        return Context.CONNECTIVITY_SERVICE;
    }

    public static String getConstant25() {
        return "getConstant25";
    }

    public static String getContactQqAction() {
        return Intent.ACTION_VIEW;
    }

    public static String getContactQqUriPrefix() {
        return "getContactQqUriPrefix";
    }

    public static String getContactUriPrefix() {
        return "getContactUriPrefix";
    }

    public static String getContentExtraKey() {
        return Intent.EXTRA_TEXT;
    }

    public static String getCopyAssetLogTag() {
        return "getCopyAssetLogTag";
    }

    public static String getDecryptedKey12() {
        return "getDecryptedKey12";
    }

    public static String getDecryptedString084() {
        return "getDecryptedString084";
    }

    public static String getDecryptedString395() {
        return Intent.EXTRA_TEXT;
    }

    public static String getDefaultButtonText() {
        return "getDefaultButtonText";
    }

    public static String getDefaultColor() {
        return "#FFFFFF";
    }

    public static String getDesktopIntentAction() {
        return Intent.ACTION_MAIN;
    }

    public static String getDesktopIntentCategory() {
        return Intent.CATEGORY_HOME;
    }

    public static String getDistanceOutlineSuffix() {
        return "getDistanceOutlineSuffix";
    }

    public static String getDistanceSuffix() {
        return "getDistanceSuffix";
    }

    public static String getEmailAddressesExtraKey() {
        return Intent.EXTRA_EMAIL;
    }

    public static String getEmailChooserTitle() {
        return "getEmailChooserTitle";
    }

    public static String getEmailErrorToast() {
        return "getEmailErrorToast";
    }

    public static String getEmailIntentAction() {
        return Intent.ACTION_SENDTO;
    }

    public static String getEmailUriPrefix() {
        return MailTo.MAILTO_SCHEME;
    }

    public static String getExtraEmail() {
        return Intent.EXTRA_EMAIL;
    }

    public static String getExtraSubject() {
        return Intent.EXTRA_SUBJECT;
    }

    public static String getGreenPadPrefix() {
        return "0";
    }

    public static String getGroupChatUriPrefix() {
        return "getGroupChatUriPrefix";
    }

    public static String getHashPrefix() {
        return "getHashPrefix";
    }

    public static String getHomeAction() {
        return Intent.ACTION_MAIN;
    }

    public static String getHomeCategory() {
        return Intent.CATEGORY_HOME;
    }

    public static String getIllegalAccessMessage() {
        return "getIllegalAccessMessage";
    }

    public static String getInvalidCodePrefix() {
        return "getInvalidCodePrefix";
    }

    public static String getInvocationMessage() {
        return "getInvocationMessage";
    }

    public static String getItemSeparator() {
        return "getItemSeparator";
    }

    public static String getKeyHashInput() {
        return "getKeyHashInput";
    }

    public static String getKeyLabel() {
        return "getKeyLabel";
    }

    public static String getKeyLabelSeed() {
        return "getKeyLabelSeed";
    }

    public static String getKeyPrefix() {
        return "getKeyPrefix";
    }

    public static String getMessageLabel() {
        return "getMessageLabel";
    }

    public static String getMissingProtocolMessage() {
        return "getMissingProtocolMessage";
    }

    public static String getMissingRequestMessage() {
        return "getMissingRequestMessage";
    }

    public static String getMiuiPerformanceClassName() {
        return "getMiuiPerformanceClassName";
    }

    public static String getMiuiPerformancePackageName() {
        return "getMiuiPerformancePackageName";
    }

    public static String getMkdirsFailedMessage() {
        return "getMkdirsFailedMessage";
    }

    public static String getNetworkResponseMessage() {
        return "getNetworkResponseMessage";
    }

    public static String getNoMethodMessage() {
        return "getNoMethodMessage";
    }

    public static String getPayloadLabel() {
        return "getPayloadLabel";
    }

    public static String getPayloadLabelSeed() {
        return "getPayloadLabelSeed";
    }

    public static String getPerformanceModeClass() {
        return "getPerformanceModeClass";
    }

    public static String getPerformanceModePackage() {
        return "getPerformanceModePackage";
    }

    public static String getPriorResponseMessage() {
        return "getPriorResponseMessage";
    }

    public static String getQqGroupPrefix() {
        return "getQqGroupPrefix";
    }

    public static String getRedPadPrefix() {
        return "0";
    }

    public static String getSafeColorString() {
        return "#00C853";
    }

    public static String getSecret1() {
        return "getSecret1";
    }

    public static String getSecret44() {
        return "getSecret44";
    }

    public static String getStatusHeightClassName() {
        return "getStatusHeightClassName";
    }

    public static String getStatusHeightFieldName() {
        return "getStatusHeightFieldName";
    }

    public static String getSubjectExtraKey() {
        return Intent.EXTRA_SUBJECT;
    }

    public static String getSuffixText() {
        return "getSuffixText";
    }

    public static String getTargetExceptionMessage() {
        return "getTargetExceptionMessage";
    }

    public static String getTargetLabel() {
        return "getTargetLabel";
    }

    public static String getToStringPrefix() {
        return "getToStringPrefix";
    }

    public static String getTokenLabel() {
        return "getTokenLabel";
    }

    public static String getTokenLabelSeed() {
        return "getTokenLabelSeed";
    }

    public static String getTokenPrefix() {
        return "getTokenPrefix";
    }

    public static String getUrlLabel() {
        return "getUrlLabel";
    }

    public static String getViewAction() {
        return Intent.ACTION_VIEW;
    }

    public static String getWindowServiceName() {
        return Context.WINDOW_SERVICE;
    }

    public static String readShortErrorPrefix() {
        return "readShortErrorPrefix";
    }
}
