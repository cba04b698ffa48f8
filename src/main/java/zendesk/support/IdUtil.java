/*
 * Static helpers with no shared state: they build spanned text, create animators for view padding,
 * margins and minimum height, check connectivity, compare calendar days, generate random ids,
 * merge message lists and write objects as JSON to an Okio sink. A few depend on each other:
 * isSameDay reads both dates through getCalendar, mergeMessages passes each message found in both
 * lists through synchronizeAttachmentOrder, and toJson closes its writer with closeQuietly. The
 * animator builders return unstarted animators, so the caller has to start them.
 */
package zendesk.support;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import java.io.Closeable;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import unnamed.Logger2;
import unnamed.CollectionUtil;

import zendesk.support.request.StateMessage;
import zendesk.support.request.StateMessageMergeUtil$1;
import zendesk.support.request.UtilsAnimation$1;
import zendesk.support.request.UtilsAnimation$2;
import zendesk.support.request.UtilsAnimation$3;
import zendesk.support.request.UtilsAnimation$4;

public class IdUtil {
    public static SpannableString applySpan(CharSequence charSequence, Object obj) {
        SpannableString spannableString = new SpannableString(charSequence);
        // Text inserted at either end of the span is not covered by it.
        spannableString.setSpan(obj, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static ValueAnimator bottomPaddingAnimator(View view, int from, int to, int duration) {
        // The animator counts from from to to over duration milliseconds, and the view and the
        // animator itself are both handed to the update listener.
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new UtilsAnimation$2(view, ofInt));
        ofInt.setDuration(duration);
        return ofInt;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored; runtime exceptions from close propagate, while checked
        // exceptions such as IOException are dropped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static SpannableString foldStrings(List<CharSequence> list) {
        // TextUtils.concat keeps the spans of Spanned inputs, so styled pieces stay styled, and an
        // empty list gives an empty string.
        return new SpannableString(TextUtils.concat(list.toArray(new CharSequence[list.size()])));
    }

    public static Calendar getCalendar(Date date) {
        // The device's default zone and locale decide how setTime's instant maps to the year,
        // month and day fields.
        Calendar gregorianCalendar = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        gregorianCalendar.setTime(date);
        return gregorianCalendar;
    }

    /**
     * Returns false rather than throwing when the context is null, the service is missing,
     * ACCESS_NETWORK_STATE is not granted, or there is no active
     * network.
     */
    public static boolean isConnectedOrConnecting(Context context) {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo2 = null;
        if (context == null) {
            Logger2.error("NetworkUtils", "Context is null. Cannot get ConnectivityManager");
            connectivityManager = null;
        } else {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                Logger2.error("NetworkUtils", "Connectivity manager is null");
            }
        }
        if (!(connectivityManager == null || context == null)) {
            // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so the permission is checked first
            // to avoid a SecurityException from that call.
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                Logger2.info("NetworkUtils", "Getting active network information");
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                Logger2.error("NetworkUtils", "Will not return if network is available because we do not have the permission to do so: ACCESS_NETWORK_STATE");
                networkInfo = null;
            }
            networkInfo2 = networkInfo;
        }
        // networkInfo2 stays null on every failure path, which turns each of them into false.
        if (networkInfo2 != null) {
            return networkInfo2.isConnectedOrConnecting();
        }
        return false;
    }

    public static boolean isSameDay(Date date, Date date2) {
        // Only year, month and day are compared, so 23:59 and 00:01 of the next day give false,
        // while 00:01 and 23:59 of the same day give true.
        Calendar calendar = getCalendar(date);
        Calendar calendar2 = getCalendar(date2);
        // The fields are read in the default zone, so the same two instants can compare
        // differently on devices in other zones.
        if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    public static List<StateMessage> mergeMessages(List<StateMessage> list, List<StateMessage> list2) {
        // The second list is indexed by id in its own order; a later duplicate id replaces the
        // earlier message but keeps the first one's position.
        Map linkedHashMap = new LinkedHashMap();
        for (StateMessage stateMessage : list2) {
            linkedHashMap.put(Long.valueOf(stateMessage.id), stateMessage);
        }
        ArrayList arrayList = new ArrayList();
        // Each message of the first list keeps its place. When the second list has the same id,
        // its version is used, with attachments reordered to match the first, and that entry is
        // removed from the map.
        for (StateMessage stateMessage2 : list) {
            if (linkedHashMap.containsKey(Long.valueOf(stateMessage2.id))) {
                arrayList.add(synchronizeAttachmentOrder(stateMessage2, (StateMessage) linkedHashMap.remove(Long.valueOf(stateMessage2.id))));
            } else {
                arrayList.add(stateMessage2);
            }
        }
        Pair pair = Pair.create(arrayList, new ArrayList(linkedHashMap.values()));
        // If every incoming message matched an existing one, no interleaving is needed and the
        // first pass is the result.
        if (CollectionUtil.isEmpty((Collection) pair.second)) {
            return (List) pair.first;
        }
        List list3 = (List) pair.first;
        List list4 = (List) pair.second;
        int size = list3.size();
        int size2 = list4.size();
        List<StateMessage> arrayList2 = new ArrayList<>(size + size2);
        int i = 0;
        int i2 = 0;
        // A two-pointer merge by date: the earlier message is taken, ties go to the unmatched
        // incoming message, and once one side runs out the rest of the other is appended. The
        // output is in date order only if both inputs are. Example: existing A at 1 and B at 3
        // with incoming B' at 3 and C at 2 gives A, then C, then the merged B.
        while (i < size || i2 < size2) {
            if (i >= size || i2 >= size2) {
                if (i < size) {
                    arrayList2.addAll(list3.subList(i, size));
                } else {
                    arrayList2.addAll(list4.subList(i2, size2));
                }
                break;
            } else {
                StateMessage stateMessage3 = (StateMessage) list3.get(i);
                StateMessage stateMessage4 = (StateMessage) list4.get(i2);
                if (stateMessage3.id == stateMessage4.id) {
                    arrayList2.add(synchronizeAttachmentOrder(stateMessage3, stateMessage4));
                    i++;
                } else if (stateMessage3.date.before(stateMessage4.date)) {
                    arrayList2.add(stateMessage3);
                    i++;
                    continue;
                } else {
                    arrayList2.add(stateMessage4);
                }
                // This increment of the incoming index is shared by the branches above it, and the
                // earlier-date branch skips it with continue.
                i2++;
            }
        }
        return arrayList2;
    }

    public static ValueAnimator minHeightAnimator(View view, int from, int to, int duration) {
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new UtilsAnimation$4(view));
        ofInt.setDuration(duration);
        return ofInt;
    }

    public static long newLongId() {
        // Masking with Long.MAX_VALUE clears the sign bit, so ids fall in 0..Long.MAX_VALUE;
        // because the UUID version nibble is fixed, 59 of the 64 bits vary.
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }

    public static String newStringId() {
        // Returns the 36-character hyphenated form of a random UUID.
        return UUID.randomUUID().toString();
    }

    public static HelpCenterProvider providesHelpCenterProvider(SupportModule supportModule) {
        // Throws a NullPointerException when the module holds no help center provider.
        return (HelpCenterProvider) Preconditions.checkNotNull(supportModule.helpCenterProvider, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ValueAnimator sideMarginsAnimator(View view, int from, int to, int duration) {
        // The cast requires FrameLayout layout params, otherwise it throws ClassCastException; the
        // params object is fetched once and shared with the listener.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new UtilsAnimation$3(layoutParams, view));
        ofInt.setDuration(duration);
        return ofInt;
    }

    public static StateMessage synchronizeAttachmentOrder(StateMessage stateMessage, StateMessage stateMessage2) {
        // When the newer message has no attachments there is nothing to reorder, so it is returned
        // as is.
        if (CollectionUtil.isEmpty(stateMessage2.attachments)) {
            return stateMessage2;
        }
        // Maps each attachment id of the first message to its index, so ids 7 and 3 give 7 to 0
        // and 3 to 1, and the comparator orders the copy by these ranks.
        HashMap hashMap = new HashMap();
        int size = stateMessage.attachments.size();
        for (int i = 0; i < size; i++) {
            hashMap.put(stateMessage.attachments.get(i).id, Integer.valueOf(i));
        }
        // Sorting a copy leaves the second message's own list untouched, and the result is built
        // through withAttachments.
        ArrayList arrayList = new ArrayList(stateMessage2.attachments);
        Collections.sort(arrayList, new StateMessageMergeUtil$1(hashMap));
        return stateMessage2.withAttachments(arrayList);
    }

    public static void toJson(Gson gson, Sink sink, Object obj) {
        OutputStreamWriter outputStreamWriter;
        // An already buffered sink is used directly, and any other sink is wrapped in a buffer
        // first; the writer uses the platform default charset.
        if (sink instanceof BufferedSink) {
            outputStreamWriter = new OutputStreamWriter(((BufferedSink) sink).outputStream());
        } else {
            outputStreamWriter = new OutputStreamWriter(Okio.buffer(sink).outputStream());
        }
        try {
            gson.toJson(obj, outputStreamWriter);
        } catch (Exception e) {
            Logger2.errorWithThrowable("Streams", "Error using stream", e, new Object[0]);
        } finally {
            // Closing the writer flushes buffered output to the sink and closes it, even after an
            // error.
            closeQuietly(outputStreamWriter);
        }
    }

    public static ValueAnimator topPaddingAnimator(View view, int from, int to, int duration) {
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new UtilsAnimation$1(view, ofInt));
        ofInt.setDuration(duration);
        return ofInt;
    }
}
