package app.dayinfo;

import android.content.Context;
import android.os.AsyncTask;

import shared.app.widget.WidgetUpdater;

/**
 * Loads the birthdays in the background into {@link ContactEvents#cached}, then redraws the
 * widgets with them.
 */
public class ContactLoadTask extends AsyncTask<Void, Void, ContactEvents> {
    private final Context context;

    public ContactLoadTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected ContactEvents doInBackground(Void... voids) {
        return ContactEvents.loadContacts(context);
    }

    @Override
    protected void onPostExecute(ContactEvents birthdays) {
        ContactEvents.cached = birthdays;
        ContactEvents.loading = false;
        WidgetUpdater.updateAll(context);
    }
}
