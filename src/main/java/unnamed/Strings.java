/*
 * Builds the settings area of the app on a composer API (a settings list with sub-screens, an
 * about section, a subscription section, an add-playlist form, language and content settings and a
 * playlist list), plus small string, number and comparison helpers. Each composable method opens a
 * restart group and folds per-parameter change bits into a dirty mask. It then either runs its
 * body or calls skipToGroupEnd, and finally stores a block holding its own arguments on the scope
 * returned by endRestartGroup. Values that must survive recomposition are cached with
 * rememberedValue and updateRememberedValue, and Slots.EMPTY marks a slot that is being filled for
 * the first time. Callbacks are rebuilt only when an input they capture reports a change. The
 * add-playlist form keeps its fields in shared state holders, which applyXtreamUrl and
 * submitPlaylist read and rewrite before launching the add job.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;

import app.briteto.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

public abstract class Strings {
    /**
     * final fixes only the references of these arrays; their elements stay writable, and because
     * every caller shares the same instances, a write into one is seen everywhere.
     */
    public static final int[] pairIndices;
    public static final float disabledContentAlpha;
    public static final StackTraceElement[] emptyStackTrace;
    /**
     * Holds the 11 Unicode bidirectional formatting characters: the embedding and override marks
     * U+202A to U+202E, the isolate marks U+2066 to U+2069, and the left-to-right and
     * right-to-left marks U+200E and U+200F.
     */
    public static final char[] bidiControlChars;
    public static final TempBuffer tempBuffer;
    public static final float fullAlpha;
    public static final int[] emptyIntArray;
    /**
     * Despite their names, these holders are used below as fixed composable content.
     * popEnterTransition fills the refresh button in SubscriptionInfoSection, and
     * scaleOutTransition and expandTransition fill two slots of the clear-history dialog.
     * fadeInTransition goes into the playlist delete dialog, popExitTransition into the delete
     * icon button, and exitTransition is the body of sub-screen case 3 in SettingsScreen.
     */
    public static final ComposableLambdaHolder expandTransition;
    public static final ComposableLambdaHolder scaleOutTransition;
    public static final ComposableLambdaHolder fadeInTransition;
    public static final ComposableLambdaHolder popEnterTransition;
    public static final ComposableLambdaHolder popExitTransition;
    public static final int[] noIndices;
    public static final ComposableLambdaHolder exitTransition;
    public static final float hoverAlpha;
    public static final int[] fieldIndices;
    /**
     * The only non-final static here; it is typed BitmapState despite its name and stays null
     * because the static block never assigns it.
     */
    public static BitmapState settingsRepository;

    static {
        // Each holder wraps a body object together with a fixed int key and a false flag; being
        // static, one instance is shared by every composition that passes it as content.
        exitTransition = new ComposableLambdaHolder(new LambdaArity(19), false, 1076221774);
        popEnterTransition = new ComposableLambdaHolder(new LambdaArity(20), false, 1358946426);
        popExitTransition = new ComposableLambdaHolder(new ParamKey(3), false, -1262004083);
        fadeInTransition = new ComposableLambdaHolder(new ParamKey(4), false, 1064445197);
        scaleOutTransition = new ComposableLambdaHolder(new ParamKey(5), false, 1896135889);
        expandTransition = new ComposableLambdaHolder(new ParamKey(6), false, 2089067090);
        hoverAlpha = 0.1f;
        disabledContentAlpha = 0.38f;
        fullAlpha = 1.0f;
        emptyIntArray = new int[]{};
        noIndices = new int[]{};
        pairIndices = new int[]{3, 6};
        fieldIndices = new int[]{1, 2, 4, 5, 7, 8};
        tempBuffer = new TempBuffer(0);
        emptyStackTrace = new StackTraceElement[0];
        bidiControlChars = new char[]{'\u202a', '\u202b', '\u202c', '\u202d', '\u202e', '\u2066', '\u2067', '\u2068', '\u2069', '\u200e', '\u200f'};
    }

    /**
     * Reads two sizes packed into longs, the first float in the high 32 bits and the second in the
     * low 32 bits. It returns the smaller of the two per-axis ratios j6 over j5, the factor that
     * fits j5 inside j6 without distortion. For example, j5 packing 200 by 100 and j6 packing 100
     * by 100 give min(0.5, 1.0) = 0.5. A zero component in j5 yields infinity or NaN instead of an
     * exception, since this is float division.
     */
    public static final float minScaleFactor(long j5, long j6) {
        // The mask 4294967295L keeps only the low 32 bits, and each half is cast to int and
        // reinterpreted as raw float bits by Float.intBitsToFloat.
        return Math.min(Float.intBitsToFloat((int) (j6 >> 32)) / Float.intBitsToFloat((int) (j5 >> 32)), Float.intBitsToFloat((int) (j6 & 4294967295L)) / Float.intBitsToFloat((int) (j5 & 4294967295L)));
    }

    /**
     * Writes the zero pad into sb when i is below 10 and the number itself into sb2; passing the
     * same builder twice turns 7 into 07 and leaves 42 as 42. Negative values are also below 10
     * and so receive the leading zero as well.
     */
    public static final void appendTwoDigits(StringBuilder sb, StringBuilder sb2, int i) {
        if (i < 10) {
            sb.append('0');
        }
        sb2.append(i);
    }

    /**
     * Turns the two ASCII digits at i and i + 1 into a number by subtracting '0' from each; the
     * text 09 at i gives 0 * 10 + 9 = 9. Nothing checks that both characters are digits, and an
     * index less than two characters from the end throws StringIndexOutOfBoundsException.
     */
    public static final int parseTwoDigits(int i, String str) {
        return ((str.charAt(i) - '0') * 10) + (str.charAt(i + 1) - '0');
    }

    /**
     * Cuts the exception's stack trace so that it starts just after the last frame belonging to
     * className, hiding that class and everything above it. With frames A, B, A, C and className
     * A, the last match is index 2, so only C remains.
     */
    public static void trimStackTraceBelow(RuntimeException runtimeException, String className) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        // The loop keeps going after a match, so i ends at the last matching frame rather than the
        // first.
        for (int i2 = 0; i2 < length; i2++) {
            if (className.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        // When no frame matches, i stays -1 and the copy starts at 0, leaving the trace whole; a
        // match on the final frame leaves an empty trace.
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    /**
     * Sets the paint alpha from a fraction. NaN leaves the paint untouched, and any other value is
     * clamped to 0..1, scaled by 255 and rounded. For 0.38 this gives round(96.9) = 97, and 1.5
     * clamps to 255.
     */
    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255.0f));
    }

    /**
     * Maps blend mode codes 0 to 28 to display names in a fixed order; any other code, negatives
     * included, returns Unknown.
     */
    public static String blendModeName(int i) {
        String str;
        if (i == 0) {
            str = "Clear";
        } else if (i == 1) {
            str = "Src";
        } else if (i == 2) {
            str = "Dst";
        } else if (i == 3) {
            str = "SrcOver";
        } else if (i == 4) {
            str = "DstOver";
        } else if (i == 5) {
            str = "SrcIn";
        } else if (i == 6) {
            str = "DstIn";
        } else if (i == 7) {
            str = "SrcOut";
        } else if (i == 8) {
            str = "DstOut";
        } else if (i == 9) {
            str = "SrcAtop";
        } else if (i == 10) {
            str = "DstAtop";
        } else if (i == 11) {
            str = "Xor";
        } else if (i == 12) {
            str = "Plus";
        } else if (i == 13) {
            str = "Modulate";
        } else if (i == 14) {
            str = "Screen";
        } else if (i == 15) {
            str = "Overlay";
        } else if (i == 16) {
            str = "Darken";
        } else if (i == 17) {
            str = "Lighten";
        } else if (i == 18) {
            str = "ColorDodge";
        } else if (i == 19) {
            str = "ColorBurn";
        } else if (i == 20) {
            str = "HardLight";
        } else if (i == 21) {
            str = "Softlight";
        } else if (i == 22) {
            str = "Difference";
        } else if (i == 23) {
            str = "Exclusion";
        } else if (i == 24) {
            str = "Multiply";
        } else if (i == 25) {
            str = "";
        } else if (i == 26) {
            str = "Saturation";
        } else if (i == 27) {
            str = "Color";
        } else if (i == 28) {
            str = "Luminosity";
        } else {
            str = "Unknown";
        }
        return str;
    }

    /**
     * Returns str unchanged when it fits in i characters. Otherwise it returns the first i
     * characters followed by three dots, so the result can be i + 3 long: i = 5 and abcdefgh give
     * abcde plus the dots. A negative i on a non-empty str makes substring throw.
     */
    public static final String truncateString(int i, String str) {
        if (str.length() <= i) {
            return str.toString();
        }
        return str.substring(0, i).toString() + "...";
    }

    /**
     * Builds the about section. It shows an update row when the stored latest version is newer
     * than 3.0.0, then rows for the app version, the device id when a session exists, and the
     * device model. The update check runs only while its slot is empty, so later recompositions
     * reuse the first result even if the stored values change afterwards.
     */
    public static final void InfoSection(AppState modifierHolder, UiComposer composer, int i) {
        composer.startRestartGroup(1431387270);
        // Each parameter owns a 3-bit slot in the change mask, where 2 means unchanged and 4 means
        // changed; OR-ing in i keeps whatever bits the caller already supplied.
        int dirty = (composer.changedInstance(modifierHolder) ? 4 : 2) | i;
        // (dirty & 3) != 2 holds unless the single parameter reported unchanged; when it fails and
        // the low bit is clear, the else branch calls skipToGroupEnd instead of rebuilding.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            DeviceSessionManager sessionManager = modifierHolder.services().sessionManager;
            UriOpener uriOpener = (UriOpener) composer.consume(Locals.uriHandler);
            // Consecutive rememberedValue calls return different cached objects, so they pair
            // positionally with the updateRememberedValue calls of the first composition and must
            // keep the same order.
            Object remembered = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            // Slots.EMPTY marks a slot written for the first time; only then is the update check
            // computed and stored.
            if (remembered == empty) {
                StateHolder2 store = (StateHolder2) sessionManager.getPersistentStore();
                String latestVersion = store.readValue("session_latest_version");
                // The labelled block lets a newer version jump past the final null assignment;
                // every other path, including a missing version or URL, falls through to it.
                found:
                {
                    if (latestVersion != null) {
                        String updateUrl = store.readValue("session_update_url");
                        if (updateUrl != null) {
                            UpdateInfo updateInfo = new UpdateInfo(latestVersion, updateUrl);
                            ArrayList latestParts = VersionParser.parse(latestVersion);
                            ArrayList currentParts = VersionParser.parse("3.0.0");
                            Integer zero = 0;
                            // Worked cases: 3.0 against 3.0.0 compares equal at every index and
                            // yields no update; 3.0.1 differs at index 2 with 1 > 0 and yields the
                            // update; 2.9.9 differs at index 0 with 2 < 3 and stops with no
                            // update.
                            int max = Math.max(latestParts.size(), currentParts.size());
                            // compare version parts, missing parts count as 0
                            for (int index = 0; index < max; index++) {
                                int latest = ((Number) (index >= 0 && index < latestParts.size() ? latestParts.get(index) : zero))
                                        .intValue();
                                int current = ((Number) (index >= 0 && index < currentParts.size() ? currentParts.get(index) : zero))
                                        .intValue();
                                // The first differing part decides: a larger latest part keeps
                                // updateInfo, a smaller one breaks out of the loop and reaches the
                                // null assignment, and equal parts move on to the next index.
                                if (latest != current) {
                                    if (latest > current) {
                                        remembered = updateInfo;
                                        break found;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    remembered = null;
                }
                // The cached result may be null, which the check below treats as no update
                // available.
                composer.updateRememberedValue(remembered);
            }
            UpdateInfo updateInfo = (UpdateInfo) remembered;
            if (updateInfo != null) {
                composer.startReplaceGroup(2023061923);
                // The update row's title takes the stored latest version as its format argument.
                String title = StringRes.stringWithArgs(R.string.update_to_version, new Object[]{updateInfo.version}, composer);
                String hint = StringRes.string(R.string.update_store_hint, composer);
                Integer icon = R.drawable.ic_refresh;
                long color = AppColors.primary;
                // The click callback captures uriOpener, so it is rebuilt whenever the consumed
                // opener instance changes, not only on first composition.
                boolean openerChanged = composer.changedInstance(uriOpener);
                Object onClick = composer.rememberedValue();
                if (openerChanged || onClick == empty) {
                    onClick = new DispatchCallable(22, uriOpener);
                    composer.updateRememberedValue(onClick);
                }
                SettingsRows.actionRow(title, hint, icon, color, (Action) onClick, composer, 0, 0);
                // Defaults 3 sets the bits for the first two parameters, so HorizontalLine uses
                // ModifierRoot.INSTANCE and the divider default thickness for the null and 0 given
                // here.
                HorizontalLine(null, 0.0F, AppColors.surfaceDark, composer, 0, 3);
                composer.endGroup(false);
            } else {
                // The empty group has its own key, so the slot layout differs from the update
                // branch and cached values from one branch are never read back in the other.
                composer.startReplaceGroup(2023516476);
                composer.endGroup(false);
            }
            // This row shows fixed version text containing 3.0.0; the update comparison above uses
            // the same literal, so both must change together.
            InfoRow(StringRes.string(R.string.app_version_label, composer), "Briteto 3.0.0", composer, 0);
            SessionState session = sessionManager.currentSession();
            // With no session, an empty group is opened; both branches share the endGroup that
            // follows.
            if (session == null) {
                composer.startReplaceGroup(2023637406);
            } else {
                composer.startReplaceGroup(2023637407);
                InfoRow(StringRes.string(R.string.device_id, composer), session.deviceId, composer, 0);
            }
            composer.endGroup(false);
            // The model row joins Build.MANUFACTURER, Build.MODEL and Build.VERSION.RELEASE, with
            // a middle dot before the Android label.
            InfoRow(StringRes.string(R.string.device_model_label, composer),
                    Build.MANUFACTURER + " " + Build.MODEL + " \u00b7 Android " + Build.VERSION.RELEASE, composer, 0);
            composer.startReplaceGroup(2023895420);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When the scope is non-null, its block captures the original arguments, including the
        // unmodified i, so a rerun repeats this exact call.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsLambda(modifierHolder, i);
        }
    }

    /**
     * Shows the current session with a summary, its expiry or trial end date and remaining days,
     * session actions, a refresh button and an optional message under it. The session is
     * snapshotted into a state holder on first composition, and this method does not read
     * currentSession() again afterwards. Later values can reach it only through that holder, which
     * SessionRefresh is given together with the message holder.
     */
    public static final void SubscriptionInfoSection(DeviceSessionManager subscriptionManager, UiComposer composer, int i) {
        composer.startRestartGroup(-1089433966);
        int dirty = i | (composer.changedInstance(subscriptionManager) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object objNextSlot = composer.rememberedValue();
            SlotMarker emptySlot = Slots.EMPTY;
            if (objNextSlot == emptySlot) {
                objNextSlot = StateHolders.mutableStateOf(subscriptionManager.currentSession());
                composer.updateRememberedValue(objNextSlot);
            }
            MutableStateHolder sessionHolder = (MutableStateHolder) objNextSlot;
            Object objNextSlot2 = composer.rememberedValue();
            if (objNextSlot2 == emptySlot) {
                // Holds an optional Integer string id; when it is non-null, the id is resolved and
                // shown as text under the refresh button.
                objNextSlot2 = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(objNextSlot2);
            }
            MutableStateHolder messageHolder = (MutableStateHolder) objNextSlot2;
            Object objNextSlot3 = composer.rememberedValue();
            if (objNextSlot3 == emptySlot) {
                // The coroutine scope is cached so that callbacks created on later compositions
                // launch their work in the same scope.
                objNextSlot3 = CoroutineScopes.rememberScope(composer);
                composer.updateRememberedValue(objNextSlot3);
            }
            UiCoroutineScope coroutineScope = (UiCoroutineScope) objNextSlot3;
            SessionState sessionState = (SessionState) sessionHolder.getValue();
            // With no session nothing is emitted. The restart group is closed here and the method
            // returns before any column node is opened, registering a restart block built with 0
            // as its last argument instead of 1.
            if (sessionState == null) {
                RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.block = new SubscriptionLambda(subscriptionManager, i, 0);
                    return;
                }
                return;
            }
            SessionStatus sessionStatus = sessionState.status;
            // Opens a layout node for the column. It calls createNode on first insertion and
            // useNode on reuse, then sets measure policy, locals, compound hash and modifier
            // through ComposerUpdates. The endGroup(true) near the end closes it.
            ColumnPolicy policy = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierRoot companion = ModifierRoot.INSTANCE;
            UiModifier modifierL = ModifierHelpers.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
            ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, locals);
            Integer hash = iHashCode;
            ComposerUpdates.set(LayoutKeys.SET_HASH, composer, hash);
            ComposerUpdates.updateHash(composer);
            ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, modifierL);
            UiComponents.sessionSummary(sessionState, null, composer, 0);
            LayoutUtils.spacer(composer, Spacing.height(companion, 16.0f));
            String strC = sessionState.trialEndsAt;
            String str = sessionState.activatedUntil;
            SessionStatus active = SessionStatus.Active;
            // Picks the date to show. An active session uses activatedUntil when present and
            // otherwise trialEndsAt. Any other status uses trialEndsAt and falls back to
            // activatedUntil only when trialEndsAt is null.
            if (sessionStatus == active ? str != null : strC == null) {
                strC = str;
            }
            if (strC != null) {
                composer.startReplaceGroup(-29528408);
                // daysUntil measures from the current time to the chosen timestamp; a null or
                // negative count drops the days text while the date itself is still shown.
                Number numO = MathUtils.daysUntil(System.currentTimeMillis(), strC);
                TextHelpers.text(StringRes.string(sessionStatus == active ? R.string.briteto_subscription_label : R.string.trial, composer), null, AppColors.secondaryText, 0L, 0L, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262138);
                String label = StringRes.string(R.string.expires_on_label, composer);
                // Only the first 10 characters of the timestamp are displayed as the date.
                String date = StringUtils.take(10, strC);
                if (numO == null || numO.intValue() < 0) {
                    numO = null;
                }
                String daysText;
                if (numO == null) {
                    composer.startReplaceGroup(-29193454);
                    composer.endGroup(false);
                    daysText = null;
                } else {
                    composer.startReplaceGroup(-29193453);
                    daysText = ""
                            + StringRes.stringWithArgs(R.string.days_left_label, new Object[]{String.valueOf(numO.intValue())}, composer);
                    composer.endGroup(false);
                }
                // The label, a space, the date and the optional days text are joined into one
                // body-styled line.
                TextHelpers.text(label + " " + date + (daysText == null ? "" : daysText), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        ((AppTypography) composer.consume(ThemeKeys.typography)).body, composer, 0, 0, 131070);
                LayoutUtils.spacer(composer, Spacing.height(companion, 16.0f));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-28988326);
                composer.endGroup(false);
            }
            // dirty & 0xe forwards the manager's own change bits, so sessionActions can skip when
            // the manager reported unchanged.
            UiComponents.sessionActions(subscriptionManager, sessionState, null, composer, dirty & 0xe, 4);
            LayoutUtils.spacer(composer, Spacing.height(companion, 8.0f));
            // The refresh callback captures the scope, the manager and both state holders; it is
            // rebuilt when the scope or manager instance changes.
            boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(subscriptionManager);
            Object objNextSlot4 = composer.rememberedValue();
            if (invalid || objNextSlot4 == emptySlot) {
                objNextSlot4 = new SessionRefresh(coroutineScope, subscriptionManager, messageHolder, sessionHolder);
                composer.updateRememberedValue(objNextSlot4);
            }
            ButtonHelpers.outlinedButton((Action) objNextSlot4, Spacing.fillWidth(companion, 1.0f), false, null, null, null, null, popEnterTransition, composer, 805306416);
            // The message holder is read after the button, so a value written by the refresh
            // callback shows up on the next composition below it.
            Number number = (Integer) messageHolder.getValue();
            if (number == null) {
                composer.startReplaceGroup(-28464334);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-28464333);
                TextHelpers.text(StringRes.string(number.intValue(), composer), ButtonHelpers.padding(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                composer.endGroup(false);
            }
            // true closes the column node opened above; the nested replace groups inside it were
            // closed with false.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup2 != null) {
            scopeUpdateEndRestartGroup2.block = new SubscriptionLambda(subscriptionManager, i, 1);
        }
    }

    /**
     * Full-screen form for adding a playlist. It has a header with a close button, a chooser
     * between the two playlist types, fields that depend on the chosen type, a status message and
     * an add button. All field values live in saved state holders created here and are handed to
     * the callback objects built below. onClose doubles as the back handler, and onAdd and onDone
     * reach every SubmitLambda.
     */
    public static final void AddPlaylistDialog(BinaryFunction onAdd, Action onDone, Action onClose, UiComposer composer, int i) {
        composer.startRestartGroup(-78282837);
        // Three parameters use slots at 2/4, 16/32 and 128/256. 146 = 2 + 16 + 128 is the pattern
        // where all three report unchanged, and 0x93 masks those bits plus the low bit. So the
        // body runs when any argument changed, its state is unknown, or the low bit is set.
        int dirty = i | (composer.changedInstance(onAdd) ? 4 : 2) | (composer.changedInstance(onDone) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 3 & 0x70 moves onClose's slot from bits 7-9 down to bits 4-6, the
            // second-parameter slot, matching onClose's position in backHandler's arguments.
            ViewModelKeys.backHandler(false, onClose, composer, dirty >> 3 & 0x70, 1);
            Object[] objArr = new Object[0];
            Object objNextSlot = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            if (objNextSlot == empty) {
                objNextSlot = new MutableCounter(0);
                composer.updateRememberedValue(objNextSlot);
            }
            // rememberSaved gets an empty key array and a cached initializer action. The
            // MutableCounter initializers differ only in the int each was built with, and the
            // holders are read with a PlaylistType cast for the type and String casts for the text
            // fields.
            MutableStateHolder typeState = (MutableStateHolder) StateFactory.rememberSaved(objArr, (Action) objNextSlot, composer);
            Object[] objArr2 = new Object[0];
            Object objNextSlot2 = composer.rememberedValue();
            if (objNextSlot2 == empty) {
                objNextSlot2 = new MutableCounter(5);
                composer.updateRememberedValue(objNextSlot2);
            }
            MutableStateHolder nameState = (MutableStateHolder) StateFactory.rememberSaved(objArr2, (Action) objNextSlot2, composer);
            Object[] objArr3 = new Object[0];
            Object objNextSlot3 = composer.rememberedValue();
            if (objNextSlot3 == empty) {
                objNextSlot3 = new MutableCounter(6);
                composer.updateRememberedValue(objNextSlot3);
            }
            MutableStateHolder serverUrlState = (MutableStateHolder) StateFactory.rememberSaved(objArr3, (Action) objNextSlot3, composer);
            Object[] objArr4 = new Object[0];
            Object objNextSlot4 = composer.rememberedValue();
            if (objNextSlot4 == empty) {
                objNextSlot4 = new MutableCounter(7);
                composer.updateRememberedValue(objNextSlot4);
            }
            MutableStateHolder usernameState = (MutableStateHolder) StateFactory.rememberSaved(objArr4, (Action) objNextSlot4, composer);
            Object[] objArr5 = new Object[0];
            Object objNextSlot5 = composer.rememberedValue();
            if (objNextSlot5 == empty) {
                objNextSlot5 = new MutableCounter(1);
                composer.updateRememberedValue(objNextSlot5);
            }
            MutableStateHolder passwordState = (MutableStateHolder) StateFactory.rememberSaved(objArr5, (Action) objNextSlot5, composer);
            Object[] objArr6 = new Object[0];
            Object objNextSlot6 = composer.rememberedValue();
            if (objNextSlot6 == empty) {
                objNextSlot6 = new MutableCounter(2);
                composer.updateRememberedValue(objNextSlot6);
            }
            MutableStateHolder m3uUrlState = (MutableStateHolder) StateFactory.rememberSaved(objArr6, (Action) objNextSlot6, composer);
            // showErrors, submitting and status are plain remembered state, not saved state, and
            // start as false, false and null.
            Object objNextSlot7 = composer.rememberedValue();
            if (objNextSlot7 == empty) {
                objNextSlot7 = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objNextSlot7);
            }
            MutableStateHolder showErrorsState = (MutableStateHolder) objNextSlot7;
            Object objNextSlot8 = composer.rememberedValue();
            if (objNextSlot8 == empty) {
                objNextSlot8 = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objNextSlot8);
            }
            MutableStateHolder submittingState = (MutableStateHolder) objNextSlot8;
            Object objNextSlot9 = composer.rememberedValue();
            if (objNextSlot9 == empty) {
                objNextSlot9 = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(objNextSlot9);
            }
            MutableStateHolder statusState = (MutableStateHolder) objNextSlot9;
            Object objNextSlot10 = composer.rememberedValue();
            if (objNextSlot10 == empty) {
                objNextSlot10 = CoroutineScopes.rememberScope(composer);
                composer.updateRememberedValue(objNextSlot10);
            }
            UiCoroutineScope coroutineScope = (UiCoroutineScope) objNextSlot10;
            ZeroInsetsHolder fillMaxSize = Spacing.FILL_MAX_SIZE;
            // The outer column fills the screen with insets padding applied, top-aligned and
            // start-aligned.
            UiModifier outerModifier = ModifierHelpers.insetsPadding(fillMaxSize);
            ColumnArrangement columnTop = CoroutineScopes.columnTop;
            HorizontalAlign start = LayoutKeys.start;
            ColumnPolicy columnPolicy = ColumnPolicies.create(columnTop, start, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap persistentStateL = composer.currentLocals();
            UiModifier modifierL = ModifierHelpers.materialize(composer, outerModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = UiLayoutNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ParamKey setPolicy = LayoutKeys.SET_MEASURE_POLICY;
            ComposerUpdates.set(setPolicy, composer, columnPolicy);
            ParamKey setLocals = LayoutKeys.SET_LOCALS;
            ComposerUpdates.set(setLocals, composer, persistentStateL);
            Integer hash = iHashCode;
            ParamKey setHash = LayoutKeys.SET_HASH;
            ComposerUpdates.set(setHash, composer, hash);
            ComposerUpdates.updateHash(composer);
            ParamKey setModifier = LayoutKeys.SET_MODIFIER;
            ComposerUpdates.set(setModifier, composer, modifierL);
            ModifierRoot companion = ModifierRoot.INSTANCE;
            // Header row: full width with padding 8 and vertically centred, holding the close icon
            // button and the title.
            UiModifier headerModifier = ButtonHelpers.paddingAll(Spacing.fillWidth(companion, 1.0f), 8.0f);
            VerticalAlign centerVertically = LayoutKeys.centerVertically;
            RowPolicy headerPolicy = RowPolicies.create(CoroutineScopes.rowStart, centerVertically, composer, 48);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap persistentStateL2 = composer.currentLocals();
            UiModifier modifierL2 = ModifierHelpers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(setPolicy, composer, headerPolicy);
            ComposerUpdates.set(setLocals, composer, persistentStateL2);
            ComposeHelpers.applyHash(iHashCode2, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, modifierL2);
            // dirty >> 6 & 0xe moves onClose's slot bits into iconButton's first slot, where
            // onClose is passed.
            CoroutineScopes.iconButton(onClose, null, false, null, null, SettingsRows.closeIcon, composer, dirty >> 6 & 0xe | 0x180000, 62);
            TextHelpers.text(StringRes.string(R.string.add_playlist, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(ThemeKeys.typography)).title, composer, 0, 0, 131070);
            // Closes the header row node before the form column starts.
            composer.endGroup(true);
            // The form column scrolls vertically, has horizontal padding of 16, and places its
            // children 12 apart.
            UiModifier modifierW = ButtonHelpers.paddingSymmetric(ComposeFlows.verticalScroll(fillMaxSize, ComposeFlows.rememberScroll(composer)), 16.0f, 0.0f, 2);
            ColumnPolicy formPolicy = ColumnPolicies.create(new SpacedArrangement(12.0f, new ErrorLogger(0)), start, composer, 0);
            int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap persistentStateL3 = composer.currentLocals();
            UiModifier modifierL3 = ModifierHelpers.materialize(composer, modifierW);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(setPolicy, composer, formPolicy);
            ComposerUpdates.set(setLocals, composer, persistentStateL3);
            ComposeHelpers.applyHash(iHashCode3, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, modifierL3);
            // The type chooser row places its chips 8 apart.
            RowPolicy typePolicy = RowPolicies.create(new SpacedArrangement(8.0f, new ErrorLogger(0)), LayoutKeys.top, composer, 0);
            int iHashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap persistentStateL4 = composer.currentLocals();
            UiModifier modifierL4 = ModifierHelpers.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(setPolicy, composer, typePolicy);
            ComposerUpdates.set(setLocals, composer, persistentStateL4);
            ComposeHelpers.applyHash(iHashCode4, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, modifierL4);
            composer.startReplaceGroup(-576006641);
            // Each option pairs a PlaylistType with its label id, and the loop builds one radio
            // chip per pair; a chip is selected when typeState holds its type.
            HostTypeOption[] options = new HostTypeOption[2];
            Integer xtreamLabel = R.string.playlist_type_xtream;
            PlaylistType xtream = PlaylistType.Xtream;
            options[0] = new HostTypeOption(xtream, xtreamLabel);
            Integer m3uLabel = R.string.playlist_type_m3u;
            options[1] = new HostTypeOption(PlaylistType.M3u, m3uLabel);
            for (HostTypeOption option : (List<HostTypeOption>) VersionParser.listOf(options)) {
                PlaylistType playlistType = (PlaylistType) option.first;
                int labelRes = ((Number) option.second).intValue();
                boolean selected = (PlaylistType) typeState.getValue() == playlistType;
                // The chip's callback is rebuilt when the type holder or this option's ordinal
                // reports a change.
                boolean typeChanged = composer.changed(typeState) | composer.changedInt(playlistType.ordinal());
                Object onClick = composer.rememberedValue();
                if (typeChanged || onClick == empty) {
                    onClick = new HostTypeClick(0, playlistType, typeState);
                    composer.updateRememberedValue(onClick);
                }
                RadioChips.chip(selected, (Action) onClick, ComposableLambdas.composableLambda(1203962069, new HostTypeLabel(labelRes, 0), composer), null, false, null,
                        ViewModelKeys.radioColors(AppColors.primary, AppColors.outline, composer), null, null, composer, 384);
            }
            // Closes the replace group around the loop, then the type row node.
            composer.endGroup(false);
            composer.endGroup(true);
            String name = (String) nameState.getValue();
            boolean nameChanged = composer.changed(nameState);
            Object onNameChange = composer.rememberedValue();
            if (nameChanged || onNameChange == empty) {
                onNameChange = new NameChange(nameState, 0);
                composer.updateRememberedValue(onNameChange);
            }
            // defaults 992 = 0x3E0 sets the default bits for keyboardType, isPassword, isLast,
            // onDone and onFocusLost. InputField therefore uses keyboard type 1, false, false and
            // its own cached actions, not the 0, false, false and nulls passed here.
            InputField(name, (UnaryCallback) onNameChange, R.string.playlist_name_placeholder, R.string.playlist_name_required_error,
                    (Boolean) showErrorsState.getValue(), 0, false, false, null, null, composer, 0, 992);
            // Server, username and password fields appear only for PlaylistType.Xtream, and any
            // other type shows a single M3U URL field; each branch uses its own replace-group key.
            if ((PlaylistType) typeState.getValue() == xtream) {
                composer.startReplaceGroup(814190910);
                String serverUrl = (String) serverUrlState.getValue();
                boolean serverChanged = composer.changed(serverUrlState);
                Object objNextSlot13 = composer.rememberedValue();
                if (serverChanged || objNextSlot13 == empty) {
                    objNextSlot13 = new NameChange(serverUrlState, 1);
                    composer.updateRememberedValue(objNextSlot13);
                }
                UnaryCallback onServerChange = (UnaryCallback) objNextSlot13;
                boolean showErrors = (Boolean) showErrorsState.getValue();
                // The server field's focus-lost callback gets all four holders that applyXtreamUrl
                // may overwrite, so a change in any of them rebuilds it.
                boolean parseChanged = composer.changed(typeState) | composer.changed(serverUrlState) | composer.changed(usernameState) | composer.changed(passwordState);
                Object onServerFocus = composer.rememberedValue();
                if (parseChanged || onServerFocus == empty) {
                    onServerFocus = new ServerFieldParse(serverUrlState, typeState, usernameState, passwordState, 0);
                    composer.updateRememberedValue(onServerFocus);
                }
                // defaults 448 = 0x1C0 defaults isPassword, isLast and onDone, while keyboard type
                // 5 and the focus-lost callback are used as given.
                InputField(serverUrl, onServerChange, R.string.server_url, R.string.server_url_required_error, showErrors, 5, false, false,
                        null, (Action) onServerFocus, composer, 196608, 448);
                String username = (String) usernameState.getValue();
                boolean usernameChanged = composer.changed(usernameState);
                Object onUsernameChange = composer.rememberedValue();
                if (usernameChanged || onUsernameChange == empty) {
                    onUsernameChange = new NameChange(usernameState, 2);
                    composer.updateRememberedValue(onUsernameChange);
                }
                InputField(username, (UnaryCallback) onUsernameChange, R.string.username, R.string.username_required_error, (Boolean) showErrorsState.getValue(), 0,
                        false, false, null, null, composer, 0, 992);
                String password = (String) passwordState.getValue();
                boolean passwordChanged = composer.changed(passwordState);
                Object objNextSlot15 = composer.rememberedValue();
                if (passwordChanged || objNextSlot15 == empty) {
                    objNextSlot15 = new NameChange(passwordState, 3);
                    composer.updateRememberedValue(objNextSlot15);
                }
                UnaryCallback onPasswordChange = (UnaryCallback) objNextSlot15;
                boolean showPasswordErrors = (Boolean) showErrorsState.getValue();
                // (dirty & 0x70) == 32 checks onDone's slot for a change, since the submit
                // callback captures onDone along with every holder, the scope and onAdd.
                boolean submitChanged = composer.changed(typeState) | composer.changed(serverUrlState) | composer.changed(usernameState) | composer.changed(passwordState)
                        | composer.changed(m3uUrlState) | composer.changed(nameState) | composer.changedInstance(coroutineScope) | composer.changedInstance(onAdd)
                        | (dirty & 0x70) == 32;
                Object onPasswordDone = composer.rememberedValue();
                if (submitChanged || onPasswordDone == empty) {
                    // The last constructor argument differs between the three SubmitLambda
                    // objects: 1 for this password done action, 2 for the M3U field and 0 for the
                    // add button.
                    onPasswordDone = new SubmitLambda(coroutineScope, typeState, serverUrlState, m3uUrlState, usernameState, passwordState, showErrorsState, nameState, submittingState,
                            statusState, onAdd, onDone, 1);
                    composer.updateRememberedValue(onPasswordDone);
                }
                // defaults 512 = 0x200 defaults only onFocusLost. The password field is last, uses
                // keyboard type 7 and the password transform, and runs the submit callback as its
                // done action.
                InputField(password, onPasswordChange, R.string.password, R.string.password_required_error, showPasswordErrors, 7, true, true,
                        (Action) onPasswordDone, null, composer, 14352384, 512);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(814669333);
                String m3uUrl = (String) m3uUrlState.getValue();
                boolean m3uChanged = composer.changed(m3uUrlState);
                Object objNextSlot17 = composer.rememberedValue();
                if (m3uChanged || objNextSlot17 == empty) {
                    objNextSlot17 = new NameChange(m3uUrlState, 4);
                    composer.updateRememberedValue(objNextSlot17);
                }
                UnaryCallback onM3uChange = (UnaryCallback) objNextSlot17;
                boolean showErrors = (Boolean) showErrorsState.getValue();
                boolean submitChanged = composer.changed(typeState) | composer.changed(serverUrlState) | composer.changed(usernameState) | composer.changed(passwordState)
                        | composer.changed(m3uUrlState) | composer.changed(nameState) | composer.changedInstance(coroutineScope) | composer.changedInstance(onAdd)
                        | (dirty & 0x70) == 32;
                Object objNextSlot18 = composer.rememberedValue();
                if (submitChanged || objNextSlot18 == empty) {
                    objNextSlot18 = new SubmitLambda(coroutineScope, typeState, serverUrlState, m3uUrlState, usernameState, passwordState, showErrorsState, nameState,
                            submittingState, statusState, onAdd, onDone, 2);
                    composer.updateRememberedValue(objNextSlot18);
                }
                Action onSubmit = (Action) objNextSlot18;
                boolean fieldsChanged = composer.changed(typeState) | composer.changed(serverUrlState) | composer.changed(usernameState) | composer.changed(passwordState) | composer.changed(m3uUrlState);
                Object objNextSlot19 = composer.rememberedValue();
                if (fieldsChanged || objNextSlot19 == empty) {
                    // The M3U field's focus-lost callback gets the M3U, type, server, username and
                    // password holders, the same set that applyXtreamUrl can rewrite from an M3U
                    // URL.
                    objNextSlot19 = new FieldChange(m3uUrlState, typeState, serverUrlState, usernameState, passwordState, 0);
                    composer.updateRememberedValue(objNextSlot19);
                }
                Action onM3uFocus = (Action) objNextSlot19;
                // defaults 64 = 0x40 defaults only isPassword. The field uses keyboard type 5, is
                // last, submits on done and runs the focus-lost callback.
                InputField(m3uUrl, onM3uChange, R.string.m3u_url_label, R.string.m3u_url_required_error, showErrors, 5, false, true, onSubmit,
                        onM3uFocus, composer, 12779520, 64);
                composer.endGroup(false);
            }
            // A null status maps to -1; otherwise the switch map translates the enum ordinal, and
            // below 1 shows the invalid-input text, 2 the failure text and any other value
            // nothing.
            ConnectionStatus connectionStatus = (ConnectionStatus) statusState.getValue();
            int iOrdinal;
            if (connectionStatus == null) {
                iOrdinal = -1;
            } else {
                iOrdinal = ConnectionStatusSwitch.$SwitchMap$unnamed$ConnectionStatus[connectionStatus.ordinal()];
            }
            boolean falseFlag;
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    composer.startReplaceGroup(1273221411);
                    falseFlag = false;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1273218344);
                    TextHelpers.text(StringRes.string(R.string.playlist_add_failed, composer), null, AppColors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262138);
                    composer.endGroup(false);
                    falseFlag = false;
                }
            } else {
                composer.startReplaceGroup(1273214505);
                TextHelpers.text(StringRes.string(R.string.playlist_add_invalid, composer), null, AppColors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138);
                falseFlag = false;
                composer.endGroup(false);
            }
            // The add button is disabled while a submission is in flight; together with the guard
            // in submitPlaylist, this keeps a second job from starting.
            boolean canSubmit = !(Boolean) submittingState.getValue();
            boolean submitChanged = composer.changed(typeState) | composer.changed(serverUrlState) | composer.changed(usernameState) | composer.changed(passwordState)
                    | composer.changed(m3uUrlState) | composer.changed(nameState) | composer.changedInstance(coroutineScope) | composer.changedInstance(onAdd)
                    | ((dirty & 0x70) == 32 ? true : falseFlag);
            Object onAddClick = composer.rememberedValue();
            if (submitChanged || onAddClick == empty) {
                onAddClick = new SubmitLambda(coroutineScope, typeState, serverUrlState, m3uUrlState, usernameState, passwordState, showErrorsState, nameState,
                        submittingState, statusState, onAdd, onDone, 0);
                composer.updateRememberedValue(onAddClick);
            }
            ButtonHelpers.primaryButton((Action) onAddClick, Spacing.fillWidth(companion, 1.0f), canSubmit, null, null, null, null, null, SettingsRows.addLabel, composer, 805306416, 504);
            String hint = StringRes.string(R.string.playlists_section_hint, composer);
            TextStyleSpec hintStyle = ((AppTypography) composer.consume(ThemeKeys.typography)).caption;
            TextHelpers.text(hint, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            // These close the form column and then the outer column, in that order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ModifierHolderLambda(onAdd, onDone, onClose, i, 0);
        }
    }

    /**
     * Recognises a get.php URL with credentials in its query. When it finds one, it switches the
     * form to PlaylistType.Xtream and fills the server, username and password holders from it.
     * Input that does not match, or lacks a non-blank username or password, leaves every holder
     * untouched.
     */
    public static final void applyXtreamUrl(MutableStateHolder typeState, MutableStateHolder serverUrlState, MutableStateHolder usernameState, MutableStateHolder passwordState, String url) {
        // Flags 66 combine Pattern.CASE_INSENSITIVE (2) and Pattern.UNICODE_CASE (64). Group 1
        // captures the scheme and host up to the first slash, question mark or hash, and group 2
        // captures everything after get.php?.
        Pattern pattern = Pattern.compile("^(https?://[^/?#]+)/get\\.php\\?(.*)$", 66);
        // Surrounding whitespace is trimmed first because the ^ and $ anchors would otherwise
        // reject pasted text with leading or trailing spaces.
        String trimmed = StringUtils.trim(url).toString();
        Matcher matcher = pattern.matcher(trimmed);
        ResultHolder match = StringUtils.findMatch(matcher, 0, trimmed);
        XtreamCredentials credentials = null;
        if (match != null) {
            // The query group is split into parts, and each part is split again. A part is kept as
            // a key and value only when it yields exactly two pieces, so malformed parts are
            // dropped instead of failing the parse.
            Iterable parts = StringUtils.split((CharSequence) ((GroupList) match.groupValues()).get(2), new char[]{}, 6);
            ArrayList pairs = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                List keyValue = StringUtils.split(part, new char[]{}, 2);
                if (keyValue.size() != 2) {
                    keyValue = null;
                }
                HostTypeOption pair;
                if (keyValue != null) {
                    Object key = keyValue.get(0);
                    Object value = keyValue.get(1);
                    pair = new HostTypeOption(key, value);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            // The surviving pairs become a map that is read by key below.
            Map query = LayoutUtils.toMap(pairs);
            String username = (String) query.get("username");
            // A blank value counts as missing, so both username and password must contain
            // non-whitespace text before any holder changes.
            if (username != null) {
                if (StringUtils.isBlank(username)) {
                    username = null;
                }
                if (username != null) {
                    String password = (String) query.get("password");
                    if (password != null) {
                        if (StringUtils.isBlank(password)) {
                            password = null;
                        }
                        if (password != null) {
                            // The stored server URL is group 1 alone, without the get.php path and
                            // query.
                            credentials = new XtreamCredentials((String) ((GroupList) match.groupValues()).get(1), username, password);
                        }
                    }
                }
            }
        }
        if (credentials == null) {
            return;
        }
        // The type is set as well, so a matching URL pasted into the M3U field switches the form
        // to the server, username and password fields.
        typeState.setValue(PlaylistType.Xtream);
        serverUrlState.setValue(credentials.serverUrl);
        usernameState.setValue(credentials.username);
        passwordState.setValue(credentials.password);
    }

    /**
     * Validates the form and launches the add job. It first runs applyXtreamUrl on the server
     * field for PlaylistType.Xtream, or on the M3U field otherwise, then sets showErrors so blank
     * fields display their errors. It then requires a name plus either server, username and
     * password or an M3U URL. A submission already in flight blocks another.
     */
    public static final void submitPlaylist(UiCoroutineScope scope, MutableStateHolder typeState, MutableStateHolder serverUrlState, MutableStateHolder m3uUrlState,
            MutableStateHolder usernameState, MutableStateHolder passwordState, MutableStateHolder showErrorsState, MutableStateHolder nameState,
            MutableStateHolder submittingState, MutableStateHolder statusState, BinaryFunction onAdd, Action onDone) {
        PlaylistType type = (PlaylistType) typeState.getValue();
        PlaylistType xtream = PlaylistType.Xtream;
        applyXtreamUrl(typeState, serverUrlState, usernameState, passwordState, type == xtream ? (String) serverUrlState.getValue() : (String) m3uUrlState.getValue());
        Boolean yes = Boolean.TRUE;
        showErrorsState.setValue(yes);
        // The type is read again here instead of reusing type, because applyXtreamUrl may have
        // just switched it to PlaylistType.Xtream and filled those fields.
        if (!StringUtils.isBlank((String) nameState.getValue()) && ((PlaylistType) typeState.getValue() == xtream
                ? !StringUtils.isBlank((String) serverUrlState.getValue()) && !StringUtils.isBlank((String) usernameState.getValue())
                && !StringUtils.isBlank((String) passwordState.getValue()) : !StringUtils.isBlank((String) m3uUrlState.getValue())) && !(Boolean) submittingState.getValue()) {
            // submitting is set before launching so that both this guard and the disabled button
            // stop duplicate jobs, and status is cleared so an earlier error message disappears.
            submittingState.setValue(yes);
            statusState.setValue(null);
            // The job receives both callbacks and every holder, including submittingState and
            // statusState.
            BuildersKt.launch(scope, null, new AddPlaylistJob(onAdd, onDone, typeState, nameState, serverUrlState, usernameState, passwordState, m3uUrlState, submittingState, statusState, null), 3);
        }
    }

    /**
     * Draws the holder's bitmap at a position given as fractions of width and height. It is sized
     * by a width fraction and keeps the bitmap's aspect ratio when no height fraction is stored.
     * With no bitmap, nothing is drawn and the method returns after closing its restart group.
     */
    public static final void BitmapWallpaper(LogoHolder logoHolder, float width, float height, UiComposer composer, int i) {
        composer.startRestartGroup(1361781945);
        int dirty = (composer.changedInstance(logoHolder) ? 4 : 2) | i | (composer.changedFloat(width) ? 32 : 16) | (composer.changedFloat(height) ? 256 : 128);
        RestartScope scope;
        LogoLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Bitmap bitmap = logoHolder.bitmap;
            if (bitmap == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new LogoLambda(logoHolder, width, height, i, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // -Float.MAX_VALUE marks an unset dimension
            float size = logoHolder.size;
            if (size == -Float.MAX_VALUE) {
                // An unset size defaults to 0.8 of the width.
                size = 0.8F;
            }
            float bitmapHeight = logoHolder.bitmapHeight;
            if (bitmapHeight == -Float.MAX_VALUE) {
                // Derives the height fraction so the drawn image keeps the bitmap's aspect ratio.
                // With width 1000, height 500, size 0.8 and a 200 by 100 bitmap, 1000 / 500 * 0.8
                // * 100 / 200 = 0.8, which draws 800 by 400.
                bitmapHeight = width / height * size * bitmap.getHeight() / bitmap.getWidth();
            }
            float position = logoHolder.position;
            if (position == -Float.MAX_VALUE) {
                position = 0.5F;
            }
            float line = logoHolder.line;
            // line falls back to 0.94 both when unset and whenever lineType is non-zero, so a
            // non-zero lineType overrides any stored line.
            if (line == -Float.MAX_VALUE || logoHolder.lineType != 0) {
                line = 0.94F;
            }
            int positionAnchor = logoHolder.positionAnchor;
            float lineOffset = 0.0F;
            // positionAnchor 1 centres the image on position, 2 puts its right edge there, and any
            // other value its left edge; position 0.5 with anchor 1 and size 0.8 gives left = 0.1.
            float left = position - (positionAnchor != 1 ? positionAnchor != 2 ? 0.0F : size : size / 2.0F);
            int lineAnchor = logoHolder.lineAnchor;
            // lineAnchor works the same way vertically: 1 subtracts half the height fraction, 2
            // the full height fraction, and any other value nothing.
            if (lineAnchor != 1) {
                if (lineAnchor == 2) {
                    lineOffset = bitmapHeight;
                }
            } else {
                lineOffset = bitmapHeight / 2.0F;
            }
            float top = line - lineOffset;
            boolean bitmapChanged = composer.changed(bitmap);
            Object objNextSlot = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            // The BitmapState is rebuilt only when the bitmap instance changes and the painter
            // only when that state changes, so redraws with the same bitmap reuse both.
            if (bitmapChanged || objNextSlot == empty) {
                objNextSlot = new BitmapState(bitmap);
                composer.updateRememberedValue(objNextSlot);
            }
            BitmapState bitmapState = (BitmapState) objNextSlot;
            // Fractions become pixels here: the offset is width * left by height * top, the size
            // is size * width by height * bitmapHeight, and the image fills those bounds.
            UiModifier modifier = Spacing.sizeOf(CommonHelpers.offsetModifier(width * left, height * top), size * width, height * bitmapHeight);
            PointAlign center = LayoutKeys.center;
            boolean stateChanged = composer.changed(bitmapState);
            Object painter = composer.rememberedValue();
            if (stateChanged || painter == empty) {
                painter = UiComponents.bitmapPainter(bitmapState);
                composer.updateRememberedValue(painter);
            }
            ComposerUpdates.image((PainterRef) painter, modifier, center, ScaleModes.fillBounds, 1.0F, composer, 24632, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new LogoLambda(logoHolder, width, height, i, 1);
        scope.block = restart;
    }

    /**
     * Outlined text field with a label, an error text when showErrors is set and the value is
     * blank, optional password masking, and keyboard settings. The last five parameters can be
     * defaulted through bits 0x20 to 0x200 of defaults. A defaulted one is replaced by keyboard
     * type 1, false, false, or a cached action. A focus state created here is passed, with
     * focusAction, to the focus-change callback on the field's modifier.
     */
    public static final void InputField(String value, UnaryCallback onValueChange, int labelRes, int errorRes, boolean showErrors, int keyboardType, boolean isPassword, boolean isLast, Action onDone,
            Action onFocusLost, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-877955008);
        // The first five slots are always computed; the later slots depend on defaults and on what
        // changed already carries.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16) | (composer.changedInt(labelRes) ? 256 : 128) | (composer.changedInt(errorRes) ? 2048 : 1024)
                | (composer.changedBoolean(showErrors) ? 16384 : 8192);
        // A defaulted parameter gets both bits of its slot set, 0x30000 for keyboardType. The next
        // three parameters are compared only when changed leaves their slot at zero, while onDone
        // and onFocusLost are compared whenever they are not defaulted.
        int keyboardTypeDefault = defaults & 0x20;
        if (keyboardTypeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInt(keyboardType) ? 131072 : 65536;
        }
        int passwordDefault = defaults & 0x40;
        if (passwordDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(isPassword) ? 1048576 : 524288;
        }
        int lastDefault = defaults & 0x80;
        if (lastDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(isLast) ? 8388608 : 4194304;
        }
        int doneDefault = defaults & 0x100;
        int dirtyWithDone;
        Action doneAction;
        if (doneDefault != 0) {
            dirtyWithDone = dirty | 0x6000000;
            doneAction = onDone;
        } else {
            doneAction = onDone;
            dirtyWithDone = dirty | (composer.changedInstance(onDone) ? 67108864 : 33554432);
        }
        int focusDefault = defaults & 0x200;
        int fullDirty;
        if (focusDefault != 0) {
            fullDirty = dirtyWithDone | 0x30000000;
        } else {
            fullDirty = dirtyWithDone | (composer.changedInstance(onFocusLost) ? 536870912 : 268435456);
        }
        Action focusAction;
        // Ten parameter slots: 306783378 is 0x12492492, the sum of the ten unchanged values, and
        // the mask adds the low bit, so any changed slot or a set low bit runs the body.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x12492493) != 306783378)) {
            if (keyboardTypeDefault != 0) {
                keyboardType = 1;
            }
            if (passwordDefault != 0) {
                isPassword = false;
            }
            if (lastDefault != 0) {
                isLast = false;
            }
            SlotMarker empty = Slots.EMPTY;
            // The default actions sit in their own cached slots, which are read only when the
            // matching default bit is set, so the defaults value of a call site decides how many
            // slots this body reads.
            if (doneDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new MutableCounter(3);
                    composer.updateRememberedValue(remembered);
                }
                doneAction = (Action) remembered;
            }
            if (focusDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new MutableCounter(4);
                    composer.updateRememberedValue(remembered);
                }
                focusAction = (Action) remembered;
            } else {
                focusAction = onFocusLost;
            }
            Object focusedRemembered = composer.rememberedValue();
            if (focusedRemembered == empty) {
                focusedRemembered = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedRemembered);
            }
            MutableStateHolder focusedState = (MutableStateHolder) focusedRemembered;
            boolean showError;
            // The supporting error text and the field's error flag both follow showError: an error
            // appears only after the form asked for errors, and only while the value is blank.
            if (showErrors && StringUtils.isBlank(value)) {
                showError = true;
            } else {
                showError = false;
            }
            ComposableLambdaHolder supportingText;
            if (showError) {
                composer.startReplaceGroup(-1901153595);
                supportingText = ComposableLambdas.composableLambda(-1072574743, new HostTypeLabel(errorRes, 1), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1193823325);
                composer.endGroup(false);
                supportingText = null;
            }
            TextTransform transform = isPassword ? new PasswordTransform() : Transforms.NONE;
            // isLast selects 7 instead of 6 as the second KeyboardConfig value; in the form, only
            // the password and M3U fields pass isLast true.
            KeyboardConfig keyboardConfig = new KeyboardConfig(keyboardType, isLast ? 7 : 6, 115);
            // The IME callback wrapping doneAction is rebuilt only when onDone's slot reads
            // exactly 4, meaning changed. A defaulted onDone has both bits set and keeps the
            // callback built first.
            int doneChanged = (fullDirty & 0xe000000) == 67108864 ? 1 : 0;
            Object imeRemembered = composer.rememberedValue();
            if (doneChanged != 0 || imeRemembered == empty) {
                imeRemembered = new ImeActionLambda(doneAction, 0);
                composer.updateRememberedValue(imeRemembered);
            }
            UnaryCallback imeAction = (UnaryCallback) imeRemembered;
            KeyboardHandlers handlers = new KeyboardHandlers(imeAction, null, 62);
            UiModifier modifier = Spacing.fillWidth(ModifierRoot.INSTANCE, 1.0F);
            // The focus callback follows the same rule for onFocusLost's slot and captures
            // focusedState along with focusAction.
            int focusChanged = (fullDirty & 0x70000000) == 536870912 ? 1 : 0;
            Object focusRemembered = composer.rememberedValue();
            if (focusChanged != 0 || focusRemembered == empty) {
                focusRemembered = new DispatchFunction2(1, focusAction, focusedState);
                composer.updateRememberedValue(focusRemembered);
            }
            // fullDirty & 0xe and fullDirty & 0x70 pass the slots of value and onValueChange
            // straight through, since those are also the field's first two arguments.
            TextFields.outlinedField(value, onValueChange, ComposableLambdas.onFocusChanged(modifier, (UnaryCallback) focusRemembered), false, null, ComposableLambdas.composableLambda(-907557926, new HostTypeLabel(labelRes, 2), composer), null, null, supportingText, showError, transform,
                    keyboardConfig, handlers, true, 0, 0, null, null, composer, fullDirty & 0xe | 0x180000 | fullDirty & 0x70, 12582912, 8130488);
        } else {
            // When skipped, doneAction still holds onDone and focusAction takes onFocusLost, and
            // the restart block captures those raw values.
            composer.skipToGroupEnd();
            focusAction = onFocusLost;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // After a run, the block stores keyboardType, isPassword and isLast with defaults
            // already substituted, yet still passes the original changed and defaults.
            scope.block = new InputFieldRestart(value, onValueChange, labelRes, errorRes, showErrors, keyboardType, isPassword, isLast, doneAction, focusAction, changed, defaults);
        }
    }

    /**
     * Draws a full-width horizontal rule of the given color; defaults bit 1 swaps the modifier for
     * ModifierRoot.INSTANCE. The drawing callback is cached and rebuilt when the color changes.
     */
    public static final void HorizontalLine(UiModifier modifier, float thickness, long color, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(75144485);
        int modifierDefault = defaults & 1;
        // The thickness slot is always ORed in as 0x30, so a thickness change alone never marks
        // this call dirty.
        int dirty = (modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed) | 0x30 | (composer.changedLong(color) ? 256 : 128);
        UiModifier actualModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // When the caller sets the low bit and the composer reports defaults as still valid,
            // the defaults block is skipped and the given modifier and thickness are kept.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = ModifierRoot.INSTANCE;
                } else {
                    actualModifier = modifier;
                }
                // In this branch the thickness is reset to DividerDefaults.thickness, whatever
                // value or defaults bit the caller passed.
                thickness = DividerDefaults.thickness;
            }
            composer.endDefaults();
            UiModifier sized = Spacing.height(Spacing.fillWidth(actualModifier, 1.0F), thickness);
            // colorChanged is 1 when the color slot reads changed, or when that slot is uncertain
            // and changedLong reports a new color; otherwise the cached DividerDraw is reused.
            int colorChanged = ((dirty & 0x380 ^ 0x180) <= 256 || !composer.changedLong(color)) && (dirty & 0x180) != 256 ? 0 : 1;
            Object draw = composer.rememberedValue();
            if (colorChanged != 0 || draw == Slots.EMPTY) {
                draw = new DividerDraw(thickness, color);
                composer.updateRememberedValue(draw);
            }
            // drawCanvas gets the full-width modifier with the thickness as its height and the
            // cached callback built from thickness and color.
            ViewModelKeys.drawCanvas(sized, (UnaryCallback) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the substituted modifier and thickness but the original
            // changed and defaults.
            scope.block = new DividerRestart(actualModifier, thickness, color, changed, defaults);
        }
    }

    /**
     * Shows a caption-styled label in the secondary color above a body-styled value, in a column
     * with vertical padding of 8.
     */
    public static final void InfoRow(String label, String value, UiComposer composer, int changed) {
        composer.startRestartGroup(25429420);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        // 0x13 covers the low bit and both parameter slots, and 18 = 2 + 16 is the pattern where
        // both report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiModifier modifier = ButtonHelpers.paddingSymmetric(ModifierRoot.INSTANCE, 0.0F, 8.0F, 1);
            ColumnPolicy policy = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierHelpers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
            ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, locals);
            Integer hash = hashCode;
            ComposerUpdates.set(LayoutKeys.SET_HASH, composer, hash);
            ComposerUpdates.updateHash(composer);
            ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, materialized);
            LocalKey typography = ThemeKeys.typography;
            TextStyleSpec labelStyle = ((AppTypography) composer.consume(typography)).caption;
            // dirty & 0xe passes label's slot to the first text, and dirty >> 3 & 0xe moves
            // value's slot from bits 4-6 into the first slot for the second text.
            TextHelpers.text(label, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 131066);
            TextHelpers.text(value, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(typography)).body, composer, dirty >> 3 & 0xe, 0, 131070);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRowRestart(changed, 2, label, value);
        }
    }

    /**
     * Radio list for the app language: a system option, selected when no tag is stored, then one
     * option per tag in AppLocales.all, labelled in its own language. The stored tag is read once
     * into a slot; setAppLocale recreates the Activity after writing, and the new instance reads
     * the tag again.
     */
    public static final void LanguageSettingsSection(int i, UiComposer composer) {
        composer.startRestartGroup(1258140863);
        // With no parameters, this passes i != 0 where the others pass their slot comparison, so
        // only the incoming flags decide between running and skipping.
        if (composer.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Object remembered = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            if (remembered == empty) {
                // Mode 0 opens the app_locale preferences privately; a missing language_tag yields
                // null, which stands for the system language.
                remembered = context.getSharedPreferences("app_locale", 0).getString("language_tag", null);
                composer.updateRememberedValue(remembered);
            }
            String currentTag = (String) remembered;
            String systemLabel = StringRes.string(R.string.system_language, composer);
            boolean systemSelected = currentTag == null;
            boolean contextChanged = composer.changedInstance(context);
            Object onSystemClick = composer.rememberedValue();
            if (contextChanged || onSystemClick == empty) {
                // The system option's callback captures currentTag and the context and is rebuilt
                // when the context instance changes.
                onSystemClick = new LocaleClick(8, currentTag, context);
                composer.updateRememberedValue(onSystemClick);
            }
            SettingsRows.radioRow(systemLabel, systemSelected, (Action) onSystemClick, composer, 48);
            // Locale.forLanguageTag parses each BCP 47 tag, and getDisplayLanguage(locale) names
            // the language in that same language.
            for (String tag : (List<String>) AppLocales.all) {
                Locale locale = Locale.forLanguageTag(tag);
                String displayLanguage = locale.getDisplayLanguage(locale);
                // Capitalises only the first character, using Locale.ROOT: fr gives français,
                // which becomes Français.
                if (displayLanguage.length() > 0) {
                    String string = String.valueOf(displayLanguage.charAt(0));
                    String upperCase = string.toUpperCase(Locale.ROOT);
                    displayLanguage = upperCase + displayLanguage.substring(1);
                }
                // objectsEqual lets a null currentTag match no tag here, so only the system option
                // is selected in that case.
                boolean selected = objectsEqual(currentTag, tag);
                boolean tagChanged = composer.changedInstance(context) | composer.changed(tag);
                Object onSelect = composer.rememberedValue();
                if (tagChanged || onSelect == empty) {
                    // Each language callback captures its tag, the current tag and the context,
                    // and is rebuilt when the context or the tag reports a change.
                    onSelect = new LocaleSelect(tag, currentTag, context, 13);
                    composer.updateRememberedValue(onSelect);
                }
                SettingsRows.radioRow(displayLanguage, selected, (Action) onSelect, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new LanguageLambda(i, 4);
        }
    }

    /**
     * Stores tag as the app language, or removes it when tag is null so that the system language
     * applies, then recreates the Activity. Choosing the value that is already stored returns
     * before touching preferences, which also avoids a needless recreation.
     */
    public static final void setAppLocale(Context context, String currentTag, String tag) {
        Activity activity;
        if (objectsEqual(tag, currentTag)) {
            return;
        }
        SharedPreferences.Editor editorEdit = context.getSharedPreferences("app_locale", 0).edit();
        if (tag == null) {
            editorEdit.remove("language_tag");
        } else {
            editorEdit.putString("language_tag", tag);
        }
        // commit writes synchronously, so the value is saved before recreate is called.
        editorEdit.commit();
        // Only a context that is itself an Activity is recreated; any other context just has the
        // new tag stored.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.recreate();
        }
    }

    /**
     * Settings for the content refresh policy, a manual content update, the playback engine,
     * picture-in-picture and subtitle size, then a clear-history action with a confirmation
     * dialog. Each choice reads a flow collected as state and writes through a ModifierClick or
     * LocaleClick that captures the app state holder. The dialog flag and the cleared flag are
     * locally remembered state, not part of the app state.
     */
    public static final void ContentSettingsSection(AppState modifierHolder, boolean isUpdating, Long lastUpdated, Action onUpdateContent, Action onClearHistory, UiComposer composer, int i) {
        composer.startRestartGroup(-572936512);
        // Five parameter slots; 9362 = 2 + 16 + 128 + 1024 + 8192 is the all-unchanged pattern
        // tested on the next line.
        int dirty = i | (composer.changedInstance(modifierHolder) ? 4 : 2) | (composer.changedBoolean(isUpdating) ? 32 : 16) | (composer.changed(lastUpdated) ? 256 : 128) | (composer.changedInstance(onUpdateContent) ? 2048 : 1024)
                | (composer.changedInstance(onClearHistory) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The refresh policy comes from the holder's settingsState value, while player type,
            // subtitle size and picture-in-picture come from preferences(); each flow is read
            // through collectAsState.
            StateRef refreshPolicy = ComposeFlows.collectAsState(((RefreshPolicyStore) modifierHolder.settingsState.getValue()).policyHolder, composer);
            StateRef playerType = ComposeFlows.collectAsState(modifierHolder.preferences().playerType, composer);
            StateRef selectedSubtitleSize = ComposeFlows.collectAsState(modifierHolder.preferences().subtitleSize, composer);
            Object objNextSlot = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            if (objNextSlot == empty) {
                objNextSlot = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objNextSlot);
            }
            // Two local flags, whether the confirmation dialog is open and whether history was
            // cleared, both starting false.
            MutableStateHolder showClearDialog = (MutableStateHolder) objNextSlot;
            Object objNextSlot2 = composer.rememberedValue();
            if (objNextSlot2 == empty) {
                objNextSlot2 = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objNextSlot2);
            }
            StateRef historyCleared = (MutableStateHolder) objNextSlot2;
            SettingsRows.sectionTitle(StringRes.string(R.string.content_updates_title, composer), composer, 0);
            String manualLabel = StringRes.string(R.string.refresh_manual, composer);
            boolean manualSelected = (RefreshPolicy) refreshPolicy.getValue() == RefreshPolicy.Manual;
            int holderBits = dirty & 0xe;
            // holderBits == 4 means the holder's slot reported changed. Each ModifierClick below
            // is rebuilt then, or when changedInstance sees a new holder, and reused otherwise;
            // the int passed with the holder differs per option.
            int manualChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onManualClick = composer.rememberedValue();
            if (manualChanged != 0 || onManualClick == empty) {
                onManualClick = new ModifierClick(modifierHolder, 5);
                composer.updateRememberedValue(onManualClick);
            }
            SettingsRows.radioRow(manualLabel, manualSelected, (Action) onManualClick, composer, 0);
            String dailyLabel = StringRes.string(R.string.refresh_daily, composer);
            boolean dailySelected = (RefreshPolicy) refreshPolicy.getValue() == RefreshPolicy.Daily;
            int dailyChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onDailyClick = composer.rememberedValue();
            if (dailyChanged != 0 || onDailyClick == empty) {
                onDailyClick = new ModifierClick(modifierHolder, 6);
                composer.updateRememberedValue(onDailyClick);
            }
            SettingsRows.radioRow(dailyLabel, dailySelected, (Action) onDailyClick, composer, 0);
            // The hint follows the selected policy: the manual hint for RefreshPolicy.Manual and
            // the daily hint for any other value.
            SettingsRows.hintText(StringRes.string((RefreshPolicy) refreshPolicy.getValue() == RefreshPolicy.Manual ? R.string.refresh_manual_hint : R.string.refresh_daily_hint, composer), composer, 0);
            // The title switches to the updating text while isUpdating is true, and the update
            // callback also captures isUpdating.
            String updateTitle = StringRes.string(isUpdating ? R.string.updating_content : R.string.update_content, composer);
            String updateSubtitle;
            if (lastUpdated == null) {
                composer.startReplaceGroup(-150394491);
                composer.endGroup(false);
                updateSubtitle = null;
            } else {
                composer.startReplaceGroup(-150394490);
                // lastUpdated is read as epoch milliseconds and formatted as yyyy-MM-dd HH:mm,
                // using Locale.US and the default time zone.
                updateSubtitle = StringRes.string(R.string.last_updated_label, composer) + " "
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(lastUpdated));
                composer.endGroup(false);
            }
            // Without a timestamp the subtitle falls back to the reload description, so the update
            // row always has a subtitle.
            if (updateSubtitle == null) {
                composer.startReplaceGroup(-836131020);
                updateSubtitle = StringRes.string(R.string.reload_channels_description, composer);
            } else {
                composer.startReplaceGroup(-836135825);
            }
            composer.endGroup(false);
            // (dirty & 0x1c00) == 2048 checks onUpdateContent's slot and (dirty & 0x70) == 32
            // checks isUpdating's; either change rebuilds the update callback.
            int updateChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onUpdateClick = composer.rememberedValue();
            if (updateChanged != 0 || onUpdateClick == empty) {
                onUpdateClick = new ActionLambdaB(isUpdating, onUpdateContent, 1);
                composer.updateRememberedValue(onUpdateClick);
            }
            SettingsRows.actionRow(updateTitle, updateSubtitle, R.drawable.ic_refresh, AppColors.primary, (Action) onUpdateClick, composer, 0, 0);
            SettingsRows.sectionTitle(StringRes.string(R.string.playback_engine_title, composer), composer, 0);
            String autoLabel = StringRes.string(R.string.playback_engine_auto, composer);
            boolean autoSelected = (PlayerType) playerType.getValue() == PlayerType.Auto;
            int autoChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onAutoClick = composer.rememberedValue();
            if (autoChanged != 0 || onAutoClick == empty) {
                onAutoClick = new ModifierClick(modifierHolder, 7);
                composer.updateRememberedValue(onAutoClick);
            }
            SettingsRows.radioRow(autoLabel, autoSelected, (Action) onAutoClick, composer, 0);
            String exoPlayerLabel = StringRes.string(R.string.playback_engine_exo_player, composer);
            boolean exoPlayerSelected = (PlayerType) playerType.getValue() == PlayerType.ExoPlayer;
            int exoPlayerChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onExoPlayerClick = composer.rememberedValue();
            if (exoPlayerChanged != 0 || onExoPlayerClick == empty) {
                onExoPlayerClick = new ModifierClick(modifierHolder, 8);
                composer.updateRememberedValue(onExoPlayerClick);
            }
            SettingsRows.radioRow(exoPlayerLabel, exoPlayerSelected, (Action) onExoPlayerClick, composer, 0);
            String vlcLabel = StringRes.string(R.string.playback_engine_vlc, composer);
            boolean vlcSelected = (PlayerType) playerType.getValue() == PlayerType.Vlc;
            int vlcChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onVlcClick = composer.rememberedValue();
            if (vlcChanged != 0 || onVlcClick == empty) {
                onVlcClick = new ModifierClick(modifierHolder, 9);
                composer.updateRememberedValue(onVlcClick);
            }
            SettingsRows.radioRow(vlcLabel, vlcSelected, (Action) onVlcClick, composer, 0);
            // The engine hint shows the auto text only for PlayerType.Auto and the general
            // description for every other engine.
            SettingsRows.hintText(StringRes.string((PlayerType) playerType.getValue() == PlayerType.Auto ? R.string.playback_engine_auto_hint
                    : R.string.playback_engine_description, composer), composer, 0);
            StateRef pipEnabled = ComposeFlows.collectAsState(modifierHolder.preferences().pipEnabled, composer);
            SettingsRows.sectionTitle(StringRes.string(R.string.pip_title, composer), composer, 0);
            String pipOnLabel = StringRes.string(R.string.pip_on, composer);
            // Both picture-in-picture rows read the same Boolean, so exactly one of them is
            // selected at a time.
            boolean pipOnSelected = (Boolean) pipEnabled.getValue();
            int pipOnChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onPipOnClick = composer.rememberedValue();
            if (pipOnChanged != 0 || onPipOnClick == empty) {
                onPipOnClick = new ModifierClick(modifierHolder, 10);
                composer.updateRememberedValue(onPipOnClick);
            }
            SettingsRows.radioRow(pipOnLabel, pipOnSelected, (Action) onPipOnClick, composer, 0);
            String pipOffLabel = StringRes.string(R.string.pip_off, composer);
            boolean pipOffSelected = !(Boolean) pipEnabled.getValue();
            int pipOffChanged = holderBits != 4 && !composer.changedInstance(modifierHolder) ? 0 : 1;
            Object onPipOffClick = composer.rememberedValue();
            if (pipOffChanged != 0 || onPipOffClick == empty) {
                onPipOffClick = new ModifierClick(modifierHolder, 11);
                composer.updateRememberedValue(onPipOffClick);
            }
            SettingsRows.radioRow(pipOffLabel, pipOffSelected, (Action) onPipOffClick, composer, 0);
            SettingsRows.hintText(StringRes.string(R.string.pip_hint, composer), composer, 0);
            SettingsRows.sectionTitle(StringRes.string(R.string.subtitle_size_label, composer), composer, 0);
            composer.startReplaceGroup(-836082456);
            HostTypeOption[] options = new HostTypeOption[3];
            Integer smallLabel = R.string.subtitle_size_small;
            options[0] = new HostTypeOption(SubtitleSize.Small, smallLabel);
            Integer mediumLabel = R.string.subtitle_size_medium;
            options[1] = new HostTypeOption(SubtitleSize.Medium, mediumLabel);
            Integer largeLabel = R.string.subtitle_size_large;
            options[2] = new HostTypeOption(SubtitleSize.Large, largeLabel);
            // One row per subtitle size; its callback captures the holder and the size and is
            // rebuilt on a holder change or when the size ordinal reports a change.
            for (HostTypeOption option : (List<HostTypeOption>) VersionParser.listOf(options)) {
                SubtitleSize subtitleSize = (SubtitleSize) option.first;
                String sizeLabel = StringRes.string(((Number) option.second).intValue(), composer);
                boolean sizeSelected = (SubtitleSize) selectedSubtitleSize.getValue() == subtitleSize;
                boolean sizeChanged = (holderBits == 4 || composer.changedInstance(modifierHolder)) | composer.changedInt(subtitleSize.ordinal());
                Object onSizeClick = composer.rememberedValue();
                if (sizeChanged || onSizeClick == empty) {
                    onSizeClick = new LocaleClick(7, modifierHolder, subtitleSize);
                    composer.updateRememberedValue(onSizeClick);
                }
                SettingsRows.radioRow(sizeLabel, sizeSelected, (Action) onSizeClick, composer, 0);
            }
            composer.endGroup(false);
            SettingsRows.sectionTitle(StringRes.string(R.string.clear_all_history, composer), composer, 0);
            String clearTitle = StringRes.string(R.string.clear_all_history, composer);
            // The subtitle switches to the cleared message once historyCleared is true; the
            // dialog's confirm content below is the only code given that flag.
            String clearSubtitle = StringRes.string(((Boolean) historyCleared.getValue()).booleanValue() ? R.string.history_cleared_all
                    : R.string.watch_history_description, composer);
            Object objNextSlot12 = composer.rememberedValue();
            if (objNextSlot12 == empty) {
                objNextSlot12 = new ModifierSet(showClearDialog, 7);
                composer.updateRememberedValue(objNextSlot12);
            }
            // The clear callback wraps showClearDialog with code 7 and has no other inputs, so it
            // is built once. Flags 24576 set both bits of the fifth slot, and defaults 8 lets
            // actionRow use its default for the 0L color.
            SettingsRows.actionRow(clearTitle, clearSubtitle, R.drawable.ic_delete, 0L, (Action) objNextSlot12, composer, 24576, 8);
            // The dialog is composed only while showClearDialog is true. Its dismiss callback
            // wraps the same holder with code 5, and the confirm content receives onClearHistory,
            // showClearDialog and historyCleared.
            if ((Boolean) showClearDialog.getValue()) {
                composer.startReplaceGroup(-148265255);
                Object objNextSlot13 = composer.rememberedValue();
                if (objNextSlot13 == empty) {
                    objNextSlot13 = new ModifierSet(showClearDialog, 5);
                    composer.updateRememberedValue(objNextSlot13);
                }
                CoroutineScopes.alertDialog((Action) objNextSlot13, ComposableLambdas.composableLambda(1124411085, new ModifierHolderLambda(onClearHistory, showClearDialog, historyCleared, 14), composer), null,
                        ComposableLambdas.composableLambda(1510273487, new ModifierLambda(showClearDialog, 4), composer), scaleOutTransition, expandTransition, null, AppColors.surfaceDark, 0L, 0L, 0L, null, composer, 1772598);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-147635614);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ContentSettingsLambda(modifierHolder, isUpdating, lastUpdated, onUpdateContent, onClearHistory, i);
        }
    }

    /**
     * Lists saved playlists, marks the active one, lets the user activate or delete entries and
     * offers an add action. A launched effect keyed on a refresh counter runs PlaylistLoader,
     * which receives the list holder. The delete confirmation receives that counter along with the
     * pending entry and the active id.
     */
    public static final void PlaylistsSection(AppState modifierHolder, Action onPlaylistChanged, Action onAddPlaylist, UiComposer composer, int i) {
        composer.startRestartGroup(1723082954);
        int dirty = i | (composer.changedInstance(modifierHolder) ? 4 : 2) | (composer.changedInstance(onPlaylistChanged) ? 32 : 16) | (composer.changedInstance(onAddPlaylist) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            CatalogRepository catalogRepositoryA = modifierHolder.services().catalog;
            Object objNextSlot = composer.rememberedValue();
            SlotMarker obj = Slots.EMPTY;
            if (objNextSlot == obj) {
                // The list starts as EmptyLists.EMPTY, so until the loader fills it only the add
                // row and its divider are shown.
                objNextSlot = StateHolders.mutableStateOf(EmptyLists.EMPTY);
                composer.updateRememberedValue(objNextSlot);
            }
            StateRef playlistsState = (MutableStateHolder) objNextSlot;
            Object objNextSlot2 = composer.rememberedValue();
            if (objNextSlot2 == obj) {
                objNextSlot2 = new RefreshCounter(0);
                composer.updateRememberedValue(objNextSlot2);
            }
            RefreshCounter counter = (RefreshCounter) objNextSlot2;
            // The counter's current value is passed as the effect key, so a new value is what lets
            // launchedEffect run the loader again.
            Integer refreshKey = counter.current();
            boolean catalogChanged = composer.changedInstance(catalogRepositoryA);
            Object objNextSlot3 = composer.rememberedValue();
            if (catalogChanged || objNextSlot3 == obj) {
                // The loader captures the catalog and the list holder and is rebuilt only when the
                // catalog instance changes.
                objNextSlot3 = new PlaylistLoader(catalogRepositoryA, playlistsState, null, 24);
                composer.updateRememberedValue(objNextSlot3);
            }
            CoroutineScopes.launchedEffect((BinaryFunction) objNextSlot3, composer, refreshKey);
            PlaylistRecord playlistRecord = catalogRepositoryA.currentPlaylist;
            String activeId;
            // The stored catalog_last_playlist_id is used only when no current playlist is set,
            // because String.valueOf never returns null.
            if (playlistRecord == null || (activeId = String.valueOf(playlistRecord.id)) == null) {
                activeId = catalogRepositoryA.preferences.getString("catalog_last_playlist_id");
            }
            Object objNextSlot4 = composer.rememberedValue();
            if (objNextSlot4 == obj) {
                objNextSlot4 = CoroutineScopes.rememberScope(composer);
                composer.updateRememberedValue(objNextSlot4);
            }
            UiCoroutineScope coroutineScope = (UiCoroutineScope) objNextSlot4;
            Object objNextSlot5 = composer.rememberedValue();
            if (objNextSlot5 == obj) {
                objNextSlot5 = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(objNextSlot5);
            }
            MutableStateHolder pendingDelete = (MutableStateHolder) objNextSlot5;
            // dirty << 6 & 0xe000 moves onAddPlaylist's slot from bits 7-9 to bits 13-15, the
            // fifth slot, where actionRow takes its click action; defaults 4 lets actionRow use
            // its default for the null icon.
            SettingsRows.actionRow(StringConcat.join("+  ", StringRes.string(R.string.add_playlist, composer)), StringRes.string(R.string.playlists_section_hint, composer), null, AppColors.primary,
                    onAddPlaylist, composer, dirty << 6 & 0xe000, 4);
            HorizontalLine(null, 0.0f, AppColors.surfaceDark, composer, 0, 3);
            composer.startReplaceGroup(-1974633693);
            // Each entry becomes a row holding a weighted column with title and subtitle, which
            // activates the playlist on click, and a delete icon, followed by a divider.
            for (PlaylistEntry playlistEntry : (List<PlaylistEntry>) playlistsState.getValue()) {
                // A null activeId matches only an entry whose id is null, so normally no entry is
                // marked active then.
                boolean isActive = objectsEqual(playlistEntry.id, activeId);
                RowPolicy rowPolicy = RowPolicies.create(CoroutineScopes.rowStart, LayoutKeys.centerVertically, composer, 48);
                int iHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalsMap persistentStateL = composer.currentLocals();
                UiModifier modifierL = ModifierHelpers.materialize(composer, ModifierRoot.INSTANCE);
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeFactory constructor = UiLayoutNode.CONSTRUCTOR;
                if (inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ParamKey setPolicy = LayoutKeys.SET_MEASURE_POLICY;
                ComposerUpdates.set(setPolicy, composer, rowPolicy);
                ParamKey setLocals = LayoutKeys.SET_LOCALS;
                ComposerUpdates.set(setLocals, composer, persistentStateL);
                Integer hash = iHashCode;
                ParamKey setHash = LayoutKeys.SET_HASH;
                ComposerUpdates.set(setHash, composer, hash);
                ComposerUpdates.updateHash(composer);
                ParamKey setModifier = LayoutKeys.SET_MODIFIER;
                ComposerUpdates.set(setModifier, composer, modifierL);
                // Weight 1 lets the text column take the space left beside the delete icon.
                WeightModifier weight = new WeightModifier(1.0f, true);
                ColumnPolicy columnPolicy = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
                int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap persistentStateL2 = composer.currentLocals();
                UiModifier modifierL2 = ModifierHelpers.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdates.set(setPolicy, composer, columnPolicy);
                ComposerUpdates.set(setLocals, composer, persistentStateL2);
                ComposeHelpers.applyHash(iHashCode2, composer, setHash, composer);
                ComposerUpdates.set(setModifier, composer, modifierL2);
                String title = (isActive ? "" : "").concat(StringHelpers.format(playlistEntry.name));
                String expiresAt = playlistEntry.expiresAt;
                composer.startReplaceGroup(1020720931);
                // The remaining days pick the subtitle. null shows the no-expiry text, and a
                // negative count the expired label with the date. Zero shows the expires-today
                // label with the date, and a positive count the expiry label, date and days left.
                // The date is the first 10 characters of expiresAt.
                Integer numO = MathUtils.daysUntil(System.currentTimeMillis(), expiresAt);
                String expiryText;
                if (numO == null) {
                    composer.startReplaceGroup(-71085743);
                    expiryText = StringRes.string(R.string.no_expiry_info, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1660273254);
                    composer.endGroup(false);
                    int daysLeft = numO;
                    String strF0 = StringUtils.take(10, expiresAt);
                    if (daysLeft < 0) {
                        composer.startReplaceGroup(1660278800);
                        expiryText = StringRes.string(R.string.expired, composer) + "" + strF0;
                        composer.endGroup(false);
                    } else if (daysLeft == 0) {
                        composer.startReplaceGroup(1660280956);
                        expiryText = StringRes.string(R.string.expires_today_label, composer) + "" + strF0;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1660283382);
                        expiryText = StringRes.string(R.string.expires_on_label, composer) + " " + strF0 + ""
                                + StringRes.stringWithArgs(R.string.days_left_label, new Object[]{String.valueOf(daysLeft)}, composer);
                        composer.endGroup(false);
                    }
                }
                composer.endGroup(false);
                Number connections = playlistEntry.connections;
                String connectionsText;
                if (connections == null) {
                    composer.startReplaceGroup(-1704334624);
                    composer.endGroup(false);
                    connectionsText = null;
                } else {
                    composer.startReplaceGroup(-1704334623);
                    int count = connections.intValue();
                    connectionsText = StringRes.string(R.string.connections_label, composer) + ": " + count;
                    composer.endGroup(false);
                }
                // listOfNotNull drops null texts before joining, so an entry without a connections
                // count shows only its expiry text.
                String subtitle = Joiner.joinToString(VersionParser.listOfNotNull(new String[]{expiryText, connectionsText}), "", null, null, null, 62);
                long color = isActive ? AppColors.primary : AppColors.inactive;
                // The activation callback captures isActive, the scope, the catalog, the entry and
                // onPlaylistChanged; (dirty & 0x70) == 32 checks onPlaylistChanged's slot.
                boolean clickChanged = composer.changedBoolean(isActive) | composer.changedInstance(coroutineScope) | composer.changedInstance(catalogRepositoryA) | composer.changedInstance(playlistEntry)
                        | (dirty & 0x70) == 32;
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == obj) {
                    onClick = new DeferredAction(isActive, coroutineScope, catalogRepositoryA, playlistEntry, onPlaylistChanged);
                    composer.updateRememberedValue(onClick);
                }
                SettingsRows.actionRow(title, subtitle, null, color, (Action) onClick, composer, 0, 4);
                // Closes the text column; the endGroup(true) after the icon closes the row.
                composer.endGroup(true);
                boolean entryChanged = composer.changedInstance(playlistEntry);
                Object onDeleteClick = composer.rememberedValue();
                if (entryChanged || onDeleteClick == obj) {
                    // The delete icon's callback gets the entry and pendingDelete; a non-null
                    // pending entry makes the dialog below appear.
                    onDeleteClick = new LocaleClick(9, playlistEntry, pendingDelete);
                    composer.updateRememberedValue(onDeleteClick);
                }
                CoroutineScopes.iconButton((Action) onDeleteClick, null, false, null, null, popExitTransition, composer, 1572864, 62);
                composer.endGroup(true);
                HorizontalLine(null, 0.0f, AppColors.surfaceDark, composer, 0, 3);
            }
            composer.endGroup(false);
            // The confirmation dialog is built only for a non-null pending entry. Its dismiss
            // callback wraps pendingDelete with code 10, and the confirm content receives the
            // catalog, scope, change callback, pendingDelete, refresh counter, the entry and
            // activeId.
            PlaylistEntry pending = (PlaylistEntry) pendingDelete.getValue();
            if (pending == null) {
                composer.startReplaceGroup(-1082957911);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1082957910);
                long j = AppColors.surfaceDark;
                Object objNextSlot7 = composer.rememberedValue();
                if (objNextSlot7 == obj) {
                    objNextSlot7 = new ModifierSet(pendingDelete, 10);
                    composer.updateRememberedValue(objNextSlot7);
                }
                Action onDismiss = (Action) objNextSlot7;
                ComposableLambdaHolder confirmButton = ComposableLambdas.composableLambda(1560381585, new PlaylistDeleteConfirm(catalogRepositoryA, coroutineScope, onPlaylistChanged, pendingDelete, counter, pending, activeId), composer);
                ComposableLambdaHolder dismissButton = ComposableLambdas.composableLambda(1312413391, new ModifierLambda(pendingDelete, 5), composer);
                ComposableLambdaHolder text = ComposableLambdas.composableLambda(-1207022548, new DialogText(24, pending), composer);
                CoroutineScopes.alertDialog(onDismiss, confirmButton, null, dismissButton, fadeInTransition, text, null, j, 0L, 0L, 0L, null, composer, 1772598);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ModifierHolderLambda(modifierHolder, onPlaylistChanged, onAddPlaylist, i, 15);
        }
    }

    /**
     * Top-level settings screen. A saved page value selects what is shown: null gives the list of
     * visible SettingsPage entries, and any page gives a titled sub-screen with a back action. The
     * back handler is enabled only while a page is open, so back on the main list is not
     * intercepted here.
     */
    public static final void SettingsScreen(AppState modifierHolder, boolean isUpdating, Long lastUpdated, Action onUpdateContent, Action onPlaylistChanged, Action onClearHistory, UnaryCallback itemsByCategory, UnaryCallback channelName, Action onAddPlaylist, UiComposer composer, int i) {
        composer.startRestartGroup(338488510);
        // Nine parameter slots, the last at 33554432/67108864; 38347922 = 0x2492492 is the sum of
        // the nine unchanged values.
        int dirty = i | (composer.changedInstance(modifierHolder) ? 4 : 2) | (composer.changedBoolean(isUpdating) ? 32 : 16) | (composer.changed(lastUpdated) ? 256 : 128) | (composer.changedInstance(onUpdateContent) ? 2048 : 1024)
                | (composer.changedInstance(onPlaylistChanged) ? 16384 : 8192) | (composer.changedInstance(onClearHistory) ? 131072 : 65536) | (composer.changedInstance(itemsByCategory) ? 1048576 : 524288)
                | (composer.changedInstance(channelName) ? 8388608 : 4194304) | (composer.changedInstance(onAddPlaylist) ? 67108864 : 33554432);
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            DeviceSessionManager sessionManager = modifierHolder.services().sessionManager;
            Object objNextSlot = composer.rememberedValue();
            SlotMarker obj = Slots.EMPTY;
            if (objNextSlot == obj) {
                // TempBuffer(21) serves as the saved state's initializer action and is cached so
                // the same object is passed every time.
                objNextSlot = new TempBuffer(21);
                composer.updateRememberedValue(objNextSlot);
            }
            MutableStateHolder pageState = (MutableStateHolder) StateFactory.rememberSaved(new Object[0], (Action) objNextSlot, composer);
            boolean pageOpen = (SettingsPage) pageState.getValue() != null;
            boolean pageChanged = composer.changed(pageState);
            Object objNextSlot2 = composer.rememberedValue();
            if (pageChanged || objNextSlot2 == obj) {
                objNextSlot2 = new ModifierSet(pageState, 9);
                composer.updateRememberedValue(objNextSlot2);
            }
            // ModifierSet(pageState, 9) is the back handler's action, while sub-screens get a
            // separate ModifierSet built with code 11 as onBack.
            ViewModelKeys.backHandler(pageOpen, (Action) objNextSlot2, composer, 0, 0);
            boolean pageChanged2 = composer.changed(pageState);
            Object objNextSlot3 = composer.rememberedValue();
            if (pageChanged2 || objNextSlot3 == obj) {
                objNextSlot3 = new ModifierSet(pageState, 11);
                composer.updateRememberedValue(objNextSlot3);
            }
            Action onBack = (Action) objNextSlot3;
            SettingsPage page = (SettingsPage) pageState.getValue();
            // The switch map turns the page ordinal into cases 1 to 6, and a null page becomes -1,
            // the main list.
            switch (page == null ? -1 : SettingsPageSwitch.$SwitchMap$unnamed$SettingsPage[page.ordinal()]) {
                case -1: {
                    composer.startReplaceGroup(-1130037893);
                    UiModifier modifierW = ButtonHelpers.paddingSymmetric(ComposeFlows.verticalScroll(Spacing.FILL_MAX_SIZE, ComposeFlows.rememberScroll(composer)), 16.0f, 0.0f, 2);
                    ColumnPolicy columnPolicy = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifierL = ModifierHelpers.materialize(composer, modifierW);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(UiLayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, locals);
                    Integer hash = iHashCode;
                    ComposerUpdates.set(LayoutKeys.SET_HASH, composer, hash);
                    ComposerUpdates.updateHash(composer);
                    ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, modifierL);
                    String title = StringRes.string(R.string.settings, composer);
                    TextStyleSpec headline = ((AppTypography) composer.consume(ThemeKeys.typography)).headline;
                    TextHelpers.text(title, ButtonHelpers.paddingSymmetric(ModifierRoot.INSTANCE, 0.0f, 16.0f, 1), 0L, 0L, 0L, 0L, 0, false, 0, 0, headline, composer, 0, 0, 131068);
                    composer.startReplaceGroup(-1739243526);
                    ArrayList list = new ArrayList<>();
                    // Only entries whose visible flag is set are listed, kept in enum order.
                    EntryList entries = SettingsPage.entries;
                    EnumEntriesIterator iterator = new EnumEntriesIterator(0, entries);
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        boolean visible = ((SettingsPage) next).visible;
                        if (visible) {
                            list.add(next);
                        }
                    }
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        SettingsPage entry = (SettingsPage) item;
                        String entryTitle = StringRes.string(entry.titleRes, composer);
                        boolean stateChanged = composer.changed(pageState);
                        boolean entryChanged = composer.changedInt(entry.ordinal()) | stateChanged;
                        Object onEntryClick = composer.rememberedValue();
                        if (entryChanged || onEntryClick == obj) {
                            // Each entry's callback captures the entry and pageState and is
                            // rebuilt when pageState or the entry ordinal reports a change.
                            onEntryClick = new LocaleClick(10, entry, pageState);
                            composer.updateRememberedValue(onEntryClick);
                        }
                        // Defaults 10 = 2 + 8 lets actionRow use its defaults for the null
                        // subtitle and the 0L color.
                        SettingsRows.actionRow(entryTitle, null, entry.iconRes, 0L, (Action) onEntryClick, composer, 0, 10);
                        HorizontalLine(null, 0.0f, AppColors.surfaceDark, composer, 0, 3);
                    }
                    composer.endGroup(false);
                    // After the loop group, these close the column node and then the replace group
                    // of case -1.
                    composer.endGroup(true);
                    composer.endGroup(false);
                    break;
                }
                case 1:
                    composer.startReplaceGroup(-1130021219);
                    // Cases 1 to 6 differ only in title, content and group key: each passes onBack
                    // and a composable content holder to subScreen, and case 3 reuses the static
                    // exitTransition holder instead of building one.
                    SettingsRows.subScreen(StringRes.string(R.string.account_title, composer), onBack, ComposableLambdas.composableLambda(567442960, new ActionLambdaC(7, sessionManager), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(-1130017215);
                    SettingsRows.subScreen(StringRes.string(R.string.playlists_management, composer), onBack, ComposableLambdas.composableLambda(821832367, new PlaylistsLambda(modifierHolder, pageState, onPlaylistChanged, onAddPlaylist), composer), composer,
                            384);
                    composer.endGroup(false);
                    break;
                case 3:
                    composer.startReplaceGroup(-1130010266);
                    SettingsRows.subScreen(StringRes.string(R.string.language, composer), onBack, exitTransition, composer, 384);
                    composer.endGroup(false);
                    break;
                case 4:
                    composer.startReplaceGroup(-1130007026);
                    SettingsRows.subScreen(StringRes.string(R.string.playback_history_title, composer), onBack,
                            ComposableLambdas.composableLambda(1330611181, new HistoryLambda(modifierHolder, isUpdating, lastUpdated, onUpdateContent, onClearHistory), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 5:
                    composer.startReplaceGroup(-1130000581);
                    SettingsRows.subScreen(StringRes.string(R.string.parental_control_title, composer), onBack, ComposableLambdas.composableLambda(1585000588, new ParentalLambda(modifierHolder, itemsByCategory, channelName, 2), composer),
                            composer, 384);
                    composer.endGroup(false);
                    break;
                case 6:
                    composer.startReplaceGroup(-1129994893);
                    SettingsRows.subScreen(StringRes.string(R.string.about_app_title, composer), onBack, ComposableLambdas.composableLambda(1839389995, new AboutLambda(modifierHolder, 1), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                // Any other value closes its group, calls ExhaustiveHelpers.throwUnreachable and
                // returns without registering a restart block.
                default:
                    composer.startReplaceGroup(-1130037884);
                    composer.endGroup(false);
                    ExhaustiveHelpers.throwUnreachable();
                    return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SettingsScreenLambda(modifierHolder, isUpdating, lastUpdated, onUpdateContent, onPlaylistChanged, onClearHistory, itemsByCategory, channelName, onAddPlaylist, i);
        }
    }

    /**
     * Shows the items of a list holder in a full-size box over modifierParam, and emits nothing
     * while the observed list is empty. The cues holder is recreated as an empty list whenever
     * listHolder reports a change, so items from a previous holder never show for a new one.
     * observeList is given a callback that captures both.
     */
    public static final void ListSection(ListHolder listHolder, float textSize, UiModifier modifierParam, UiComposer composer, int i) {
        composer.startRestartGroup(-510981821);
        int dirty;
        // Each slot is computed only when the caller left it at zero; bits the caller supplied are
        // kept as they are.
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(listHolder) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedFloat(textSize) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(modifierParam) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean listChanged = composer.changed(listHolder);
            Object objNextSlot = composer.rememberedValue();
            SlotMarker empty = Slots.EMPTY;
            if (listChanged || objNextSlot == empty) {
                objNextSlot = StateHolders.mutableStateOf(EmptyLists.EMPTY);
                composer.updateRememberedValue(objNextSlot);
            }
            MutableStateHolder cues = (MutableStateHolder) objNextSlot;
            boolean cuesChanged = composer.changed(cues) | composer.changedInstance(listHolder);
            Object onCues = composer.rememberedValue();
            if (cuesChanged || onCues == empty) {
                onCues = new CueListLambda(14, listHolder, cues);
                composer.updateRememberedValue(onCues);
            }
            CoroutineScopes.observeList(listHolder, (UnaryCallback) onCues, composer);
            // An empty list closes the restart group early and returns with a block built with 0,
            // so the box below is not created.
            if (((List) cues.getValue()).isEmpty()) {
                RestartScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.block = new ListLambda(listHolder, textSize, modifierParam, i, 0);
                    return;
                }
                return;
            }
            // The box content captures the cues holder and textSize, and modifierParam is extended
            // to fill the maximum size.
            CommonHelpers.box(modifierParam.then(Spacing.FILL_MAX_SIZE), null, ComposableLambdas.composableLambda(-997852115, new ListContentLambda(cues, textSize), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup2 != null) {
            scopeUpdateEndRestartGroup2.block = new ListLambda(listHolder, textSize, modifierParam, i, 1);
        }
    }

    /**
     * Compares a primitive with a boxed float: null gives false, and because the test uses
     * primitive !=, NaN never equals NaN while 0.0 and -0.0 compare equal, unlike Float.equals.
     */
    public static boolean floatEquals(float a, Float b) {
        if (b == null || a != b.floatValue()) {
            return false;
        }
        return true;
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * obj.equals decides.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        if (obj == null) {
            if (obj2 != null) {
                return false;
            }
            return true;
        }
        return obj.equals(obj2);
    }

    /**
     * Compares i3 bytes of bArr starting at i with bArr2 starting at i2, returning false at the
     * first mismatch. A zero or negative i3 returns true without reading. Offsets are not checked,
     * so reading past either array throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws when offset j2 and byteCount j3 do not describe a range inside size j. OR-ing j2 and
     * j3 sets the sign bit if either is negative, so one test catches both. j - j2 < j3 replaces
     * j2 + j3 > j so that large values cannot overflow. Size 10, offset 8 and count 3 give 10 - 8
     * = 2 < 3, so it throws with size=10 offset=8 byteCount=3.
     */
    public static final void checkBounds(long j, long j2, long j3) {
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    /**
     * Returns -1, 0 or 1 by comparison instead of subtracting, which could overflow for values far
     * apart.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        if (i == i2) {
            return 0;
        }
        return 1;
    }

    /**
     * Same three-way result for longs, again without subtraction.
     */
    public static int compareLongs(long j, long j2) {
        return (j < j2 ? -1 : (j == j2 ? 0 : 1));
    }

    /**
     * Orders nulls first: the same reference, two nulls included, gives 0, a null left side gives
     * -1 and a null right side 1; otherwise the first value's compareTo decides.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Subclasses supply the failure and success callbacks; onSuccess takes a ResultHolder, the
     * type findMatch returns in applyXtreamUrl.
     */
    public abstract void onError(Throwable th);

    public abstract void onSuccess(ResultHolder result);
}
