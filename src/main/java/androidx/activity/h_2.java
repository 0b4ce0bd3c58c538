/*
 * Holds one deferred action as a Runnable. The tag a, set by the constructor, picks the action,
 * and fields b, c and d hold its int argument, its target and its payload. run() casts c and d to
 * whatever types the chosen action expects. The actions are: deliver or store a result for a
 * request code, report an IntentSender failure, apply a typeface to a TextView, set a bottom sheet
 * state, or forward a navigation event.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import browser.TabCallbackHolder;
import contract.SyncResult;

public final class h_2 implements Runnable {
    // Selects which deferred call run() performs.
    public final int a;
    public final Object d;
    public final Object c;
    public final int b;

    public h_2(TextView textView, Typeface typeface, int style) {
        a = 2;
        d = textView;
        c = typeface;
        b = style;
    }

    public h_2(BottomSheetBehavior behavior, View child, int state) {
        a = 3;
        c = behavior;
        d = child;
        b = state;
    }

    /**
     * kind becomes the tag, so target and payload must have the types that the chosen case casts
     * to, or run() throws ClassCastException.
     */
    public h_2(Object target, int code, int kind, Object payload) {
        a = kind;
        c = target;
        b = code;
        d = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                Object result = ((SyncResult) d).value;
                androidx.activity.result.g registry = (i_2) c;
                // The request code b is mapped back to its key. If the code is unknown, run() does
                // nothing.
                String key = (String) registry.a.get(b);
                if (key != null) {
                    androidx.activity.result.e_2 callbackHolder = (androidx.activity.result.e_2) registry.e.get(key);
                    if (callbackHolder != null) {
                        androidx.activity.result.b_2 callback = callbackHolder.a;
                        if (callback != null) {
                            // A callback that is present receives the result only if the key was
                            // still in d. Either way the method returns here, so the result is
                            // never stored for this key.
                            if (registry.d.remove(key)) {
                                callback.d(result);
                            }
                            return;
                        }
                    }
                    // With no holder or no callback, the result is kept in f under its key, and
                    // any entry in g for that key is removed.
                    registry.g.remove(key);
                    registry.f.put(key, result);
                }
                break;
            case 1:
                // The SendIntentException is wrapped as an extra in an Intent with a fixed action,
                // then passed to a together with b and 0.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) d);
                ((i_2) c).a(b, 0, intent);
                break;
            case 2:
                Typeface typeface = (Typeface) c;
                int style = b;
                ((TextView) d).setTypeface(typeface, style);
                break;
            case 3:
                View child = (View) d;
                int state = b;
                ((BottomSheetBehavior) c).C(state, child);
                break;
            // Any tag other than 0 to 3 forwards b and the payload Bundle to the tab callback's
            // onNavigationEvent.
            default:
                ((TabCallbackHolder) c).callback.onNavigationEvent(b, (Bundle) d);
                break;
        }
    }
}
