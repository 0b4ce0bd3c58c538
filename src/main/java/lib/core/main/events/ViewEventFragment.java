/*
 * Shows one calendar event's title, time range, location, description and colour, read
 * asynchronously from the calendar provider. onCreateView inflates the layout, reads the event's
 * URI from the fragment arguments and starts a query whose completion calls showEvent, which fills
 * the views and closes the cursor. showEvent reads columns by position, so EVENT_PROJECTION and
 * its indices must change together.
 */
package lib.core.main.events;

import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.chronos.R;

import app.chronos.core.DeferredAction;
import app.chronos.core.AppUtils;

/**
 * One event's details, read from the calendar provider by eventUri. A change to the event runs
 * the query again (DateInfoActivity.eventFragmentObserver). A click on the edit button opens the
 * calendar's editor.
 */
public class ViewEventFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_EVENT_URI = "event_uri";
    /**
     * The order is what showEvent reads by index: 0 title, 1 start, 2 end, 3 all-day, 4 location,
     * 5 description, 6 colour.
     */
    public static final String[] EVENT_PROJECTION = {
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DISPLAY_COLOR,
    };

    /**
     * Set from the arguments in onCreateView; onClick also uses it as the target of the edit
     * intent.
     */
    public Uri eventUri;
    public AsyncQueryHandler queryHandler;
    public View rootView;
    public View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_event, container, false);
        headerView = rootView.findViewById(R.id.layout_event_header);
        // The fragment must be created with an argument bundle holding ARG_EVENT_URI, or
        // getArguments() is null here.
        eventUri = getArguments().getParcelable(ARG_EVENT_URI);
        // AsyncQueryHandler delivers onQueryComplete on the thread that created it, the main
        // thread here, so showEvent may touch views directly.
        queryHandler = new AsyncQueryHandler(getActivity().getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                showEvent(cursor);
            }
        };
        // The token and cookie are not read back; selection and sort are null because the URI
        // names a single event.
        queryHandler.startQuery(1, null, eventUri, EVENT_PROJECTION, null, null, null);
        AppUtils.attachCallback(rootView, new DeferredAction(this, 24), false);
        return rootView;
    }

    /**
     * A null cursor leaves the inflated views untouched; if the fragment has left its activity,
     * the views are skipped but the cursor is still closed.
     */
    public void showEvent(Cursor cursor) {
        if (cursor == null) return;
        if (cursor.moveToFirst() && getActivity() != null) {
            ((TextView) rootView.findViewById(R.id.text_event_title)).setText(cursor.getString(0));
            // The display colour column is used directly as the header's ARGB background.
            headerView.setBackgroundColor(cursor.getInt(6));
            boolean allDay = cursor.getInt(3) != 0;
            // All-day events are stored at UTC midnights.
            int flags = allDay ? DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_UTC
                    : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;
            // An all-day DTEND is the next day's midnight; minus 1 ms, a one-day event from
            // midnight to midnight formats as one date instead of two.
            long end = allDay ? cursor.getLong(2) - 1 : cursor.getLong(2);
            ((TextView) rootView.findViewById(R.id.text_event_time))
                    .setText(DateUtils.formatDateRange(getActivity(), cursor.getLong(1), end, flags));
            setOptionalText(R.id.text_event_location, cursor.getString(4));
            setOptionalText(R.id.text_event_description, cursor.getString(5));
        }
        cursor.close();
    }

    /**
     * Hides the view when the text is null or empty, so a missing location or description leaves
     * no blank row.
     */
    private void setOptionalText(int id, String text) {
        TextView view = rootView.findViewById(id);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public void onClick(View v) {
        getActivity().startActivity(new Intent(Intent.ACTION_EDIT, eventUri));
    }
}
