/*
 * A single Runnable that carries one of many small jobs, chosen by the kind code fixed at
 * construction. The target and data fields hold that job's two operands, and run casts them to the
 * types the chosen branch expects. Codes 0 to 19 each select their own branch, and any other code
 * resumes a Resumable. The jobs include delivering a future's outcome, activity-recreation steps
 * done by reflection, billing callbacks, timing out a future, draining a LimitedDispatcher,
 * settling a swipe, scheduling work, and queueing requests. Kind 16 drains a SequentialExecutor's
 * queue through workOnQueue, and toString reports that executor's state. Kinds 11 and 16 reuse the
 * mutable target field to hold the task currently running.
 */
package worker;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.u_2;
import androidx.appcompat.app.y0_2;
import androidx.appcompat.widget.z2_2;
import androidx.emoji2.text.w_2;

import billing.PurchasesCallback;

import callback.ValueConsumer;

import com.android.billingclient.api.b0_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.textfield.j_2;

import context.EmptyContext;

import coroutines.Dispatcher;
import coroutines.ExceptionHandling;
import coroutines.Job;
import coroutines.Resumable;
import coroutines.ResumeValue;

import delayed.DelayedWorkTracker;

import dispatch.LimitedDispatcher;

import dragging.DragHelper;

import executor.SequentialExecutor;

import font.FontCallback;

import intrinsics.Intrinsics;

import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import model.WorkSpec;

import purchase.AcknowledgeCallback;

import recreation.RecreationCallbacks;
import recreation.StopActivityMethods;

import requests.Request;
import requests.RequestDispatcher;

import resume.ResumeToken;

import scheduling.WebkitToWebViewInterfaceAdapter;

import tostring.ValueHolder;

import tracking.ConstraintListeners;

import typeface.FontCallbackHolder;

import util.AppUtils;

import viewcompat.ViewCompatHolder;

import work.WorkConstraints;
import work.WorkLogger;

public final class SequentialExecutorWorker implements Runnable {
    /**
     * Fixed for the life of the instance; it selects the branch taken in both run and toString.
     */
    public final int kind;
    /**
     * Not final because kinds 11 and 16 overwrite it with the task currently running, and toString
     * for kind 16 reports that task.
     */
    public Object target;
    public final Object data;
    /**
     * Read only by kind 14, and set only by the SwipeDismissBehavior constructor, so all other
     * instances keep false.
     */
    public boolean dismiss;
    
    /**
     * The arguments are in the order kind, target, data.
     */
    public SequentialExecutorWorker(int i, Object target, Object data) {
        this.kind = i;
        this.target = target;
        this.data = data;
    }

    /**
     * Takes data before target, the reverse of the three-argument constructor, so callers must
     * pass the operands in this order.
     */
    public SequentialExecutorWorker(int i, Object data, Object target, boolean z) {
        this.kind = i;
        this.data = data;
        this.target = target;
    }

    public SequentialExecutorWorker(SwipeDismissBehavior data, View target, boolean z) {
        this.kind = 14;
        this.data = data;
        this.target = target;
        this.dismiss = z;
    }

    /**
     * Starts with a null target; workOnQueue fills target only while a task is running.
     */
    public SequentialExecutorWorker(SequentialExecutor data) {
        this.kind = 16;
        this.data = data;
    }

    /**
     * Drains the executor's queue on the calling thread. The first pass claims the executor under
     * its queue lock by bumping runCount and setting state 4. If the state is already 4, another
     * worker is draining, so this one returns at once. Each later pass polls one task under the
     * same lock.
     */
    public void workOnQueue() {
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                SequentialExecutor executor = (SequentialExecutor) data;
                synchronized (executor.queue) {
                    if (!claimed) {
                        // state 4 is RUNNING, state 1 is IDLE
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        claimed = true;
                    }
                    // Polling while still holding the lock makes the empty check and the reset to
                    // state 1 a single step with respect to other code that takes this lock.
                    target = (Runnable) executor.queue.poll();
                    if (target == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task, so one task's interrupt
                // does not carry into the next, while remembering it so the outer finally can
                // restore it.
                interrupted |= Thread.interrupted();
                // A RuntimeException is logged and the loop moves on to the next task; an Error
                // escapes to the kind-16 branch of run.
                try {
                    ((Runnable) target).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) target, e);
                } finally {
                    // Cleared after each task so toString reports the executor state instead of a
                    // finished task.
                    target = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

//region excute workers
    @Override
    public final void run() {
        switch (this.kind) {
    
            // Unwraps ExecutionException so onFailure receives the task's own cause, and passes
            // any other throwable from getDone as is. onSuccess is called outside the try, so an
            // exception it throws is not routed to onFailure.
            case 0: {
                WidgetTheme widgetTheme = (WidgetTheme) data;
                ListenableResult listenableFuture = (ListenableResult) target;
                Object result;
                try {
                    result = AppUtils.getDone(listenableFuture);
                } catch (ExecutionException e) {
                    widgetTheme.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    widgetTheme.onFailure(t);
                    return;
                }
                widgetTheme.onSuccess(result);
                return;
            }
    
            case 1: {
                ((Resumable) target).resume((ResumeToken) data);
                break;
            }
    
        case 2: {
            ((RecreationCallbacks) target).recreatingActivity = data;
            break;
        }

        case 3:
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) data);
            break;
        // Stops the activity through whichever reflected method exists, preferring the one that
        // takes a reason string. A plain RuntimeException whose message starts with "Unable to
        // stop" is rethrown, other RuntimeExceptions are dropped silently, and any other throwable
        // is logged.
        case 4:
            try {
                Method performStopWithReason = StopActivityMethods.performStopWithReason;
                Object obj = data;

                Object obj2 = target;
                if (performStopWithReason != null) {
                    performStopWithReason.invoke(obj2, new Object[]{obj, Boolean.FALSE, "AppCompat recreation"});
                } else {
                    StopActivityMethods.performStop.invoke(obj2, new Object[]{obj, Boolean.FALSE});
                }
            } catch (RuntimeException e) {
                Class<RuntimeException> cls = RuntimeException.class;
                if (e.getClass() == cls && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                    throw e;
                }
            } catch (Throwable t) {
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
            }
            break;
        // Cases 5, 6 and 9 all pass b0_2.n to v with 24 and a second code of 8, 9 or 3
        // respectively; cases 5 and 6 then hand the same result to their callback.
        case 5: {
            com.android.billingclient.api.f_2 result = b0_2.n;
            ((com.android.billingclient.api.b_2) target).v(24, 8, result);
            ((com.android.billingclient.api.k_2) data).a(result, null);
            return;
        }
        case 6: {
            com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
            com.android.billingclient.api.f_2 result = b0_2.n;
            client.v(24, 9, result);
            ((PurchasesCallback) data).onResponse(result, zzco.zzl());
            break;
        }
        // Cancels with interruption only when the future has neither finished nor been cancelled,
        // then logs and runs the optional data runnable. A completed future makes this branch a
        // no-op.
        case 7: {

        Future future = (Future) target;
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
            Runnable runnable = (Runnable) data;
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        return;
        }

        case 8: {
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;

        if (client.e.b != null) {
            client.e.b.k((com.android.billingclient.api.f_2) data, null);
        } else {
            zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
        }
        break;
        }
        case 9: {
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
        client.v(24, 3, b0_2.n);
        ((AcknowledgeCallback) data).getClass();
        return;
        }
        case 10: {
            z2_2 textWatcher = (z2_2) data;
            boolean isPopupShowing = ((AutoCompleteTextView)target).isPopupShowing();
            ((j_2) textWatcher.b).f(isPopupShowing);
            ((j_2) ((z2_2) data).b).g_2 = isPopupShowing;
        }
        break;
        // Runs the target and sends any throwable to ExceptionHandling instead of stopping, then
        // pulls the dispatcher's next task into target. Because i is never reset, once 16
        // follow-up tasks have been fetched the dispatch check repeats before every later task.
        case 11: {
        int i = 0;
        while (true) {
            try {
                ((Runnable) target).run();
            } catch (Throwable t) {
                ExceptionHandling.handle(EmptyContext.INSTANCE, t);
            }
            LimitedDispatcher limitedDispatcher = (LimitedDispatcher) data;
            Runnable next = limitedDispatcher.nextTask();
            if (next == null) {
                return;
            }
            target = next;
            i++;
            // after 16 tasks in a row, hand the rest back to the dispatcher if it wants it
            if (i >= 16) {
                Dispatcher dispatcher = limitedDispatcher.dispatcher;
                if (dispatcher.isDispatchNeeded(limitedDispatcher)) {
                    dispatcher.dispatch(limitedDispatcher, this);
                    return;
                }
            }
        }
        }
        case 12: {

            // Does nothing when the holder's callback has been cleared.
            FontCallbackHolder holder = (FontCallbackHolder) target;

            FontCallback listener = (FontCallback) holder.callback;
            if (listener != null) {
                listener.onFontRetrieved((Typeface) data);
            }
            break;
        }
        case 13:
            ((ValueConsumer) target).accept(data);
            return;
        case 14: {
            // The callback reposted to the view is this same instance, so data, target and dismiss
            // carry over from frame to frame.
            DragHelper dragHelper = ((SwipeDismissBehavior) data).a;
            if (dragHelper != null && dragHelper.continueSettling()) {
                View view = (View) target;
                WeakHashMap weakHashMap = ViewCompatHolder.registry;
                // Reposts itself each frame until continueSettling returns false or there is no
                // drag helper. A settled dismissing swipe then tells the dismiss listener.
                view.postOnAnimation(this);
            } else if (dismiss && ((SwipeDismissBehavior) data).listener != null) {
                ((SwipeDismissBehavior) data).listener.onDismiss((View) target);
            }
        }
        break;
        case 15: {
        WorkLogger logger = WorkLogger.get();
        int tag = DelayedWorkTracker.logTag;
        WorkSpec workSpec = (WorkSpec) target;
        logger.getClass();
        ((DelayedWorkTracker) data).scheduler.schedule(workSpec);
        break;
        }
        case 16:
            // An Error escaping the drain resets the state to 1 under the queue lock before it is
            // rethrown, so the executor is not left marked as running. RuntimeExceptions never
            // reach here because workOnQueue logs them.
            try {
                workOnQueue();
                return;
            } catch (Error e) {
                synchronized (((SequentialExecutor) this.data).queue) {
                    ((SequentialExecutor) this.data).state = 1;
                }
                throw e;
            }
        // Looks up the spec by the id held in target, and skips specs that are missing or whose
        // constraints equal NONE. Otherwise, under the adapter's lock, it stores the spec and a
        // new constraint listener job under the same generational id.
        case 17: {
            WebkitToWebViewInterfaceAdapter adapter = (WebkitToWebViewInterfaceAdapter) data;
            WorkSpec workSpec = adapter.workManager.workSpecs.get((String) target);
            if (workSpec != null && !Intrinsics.areEqual(WorkConstraints.NONE, workSpec.constraints)) {
                Object lock = adapter.lock;
                synchronized (lock) {
                    adapter.trackedSpecs.put(AppUtils.generationalId(workSpec), workSpec);
                    Job job = ConstraintListeners.listen(adapter.tracker, workSpec, (Dispatcher) ((w_2) adapter.taskExecutor).c, adapter);
                    adapter.jobs.put(AppUtils.generationalId(workSpec), job);
                }
            }
        }
        break;
        case 18: {
            // c is called in finally, under lock d, whether the runnable returns or throws.
            u_2 serialExecutor = (u_2) target;
            try {
                ((Runnable) data).run();
            } finally {
                synchronized (serialExecutor.d) {
                    serialExecutor.c();
                }
            }
        }
        break;
        case 19: {
        RequestDispatcher requestDispatcher = (RequestDispatcher) data;
        // If put is interrupted, the request is dropped and the thread's interrupt flag is set
        // again so the caller can still see it.
        try {
            requestDispatcher.queue.put((Request) target);
        } catch (InterruptedException e) {

            Thread.currentThread().interrupt();
        }
        return;
        }
            // Any kind above 19 resumes the Resumable held in data with the value in target, the
            // reverse of the roles in case 1.
            default:
                ((Resumable) data).resume((ResumeValue) target);
                break;
        }
    }
//endregion

    @Override
    public String toString() {
        // Kind 0 links a ValueHolder carrying the theme into y0_2's chain; other kinds without a
        // case here use Object.toString.
        switch (this.kind) {
            case 0: {
                y0_2 stringHelper = new y0_2(SequentialExecutorWorker.class.getSimpleName());
                ValueHolder holder = new ValueHolder(8);
                ((ValueHolder) stringHelper.d).next = holder;
                stringHelper.d = holder;
                holder.value = (WidgetTheme) data;
                return stringHelper.toString();
            }
            case 16: {

                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("SequentialExecutorWorker{");
                sb.append("state=");
                String stateName;
                // For example, state 3 gives QUEUED and an unrecognized code gives the text null.
                switch (((SequentialExecutor) this.data).state) {
                    case 1:
                        stateName = "IDLE";
                        break;
                    case 2:
                        stateName = "QUEUING";
                        break;
                    case 3:
                        stateName = "QUEUED";
                        break;
                    case 4:
                        stateName = "RUNNING";
                        break;
                    default:
                        stateName = "null";
                        break;
                }
                sb.append(stateName);
                sb.append("}");
                return sb.toString();
            }

            default:
                return super.toString();
        }
    }
}
