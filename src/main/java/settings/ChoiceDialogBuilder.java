package settings;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.chronos.core.AppUtils;
import app.widget.theme.WidgetSettings;
import com.selvetor.chronos.R;
import lib.ui.kit.dialog.DialogHelper;

/**
 * A dialog of radio buttons that stores the checked choice at once and closes: kind 0 writes the
 * date range code, kind 1 the first day of week.
 */
public final class ChoiceDialogBuilder extends DialogHelper.Builder implements RadioGroup.OnCheckedChangeListener {
    private final int kind;
    private final Context context;
    private AlertDialog dialog;

    public ChoiceDialogBuilder(int kind, Context context, boolean cancelable) {
        super(context, cancelable);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public AlertDialog show() {
        dialog = super.show();
        return dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) {
            WidgetSettings.setDateRange(context, dateRangeCode(checkedId));
        } else {
            AppUtils.putInt(context, "PREF_FIRST_DAY_OF_WEEK", firstDayCode(checkedId));
        }
        dialog.dismiss();
    }

    /** The codes SettingsFragment checks its buttons by; one month is the widget's month mode 6. */
    private static int dateRangeCode(int checkedId) {
        if (checkedId == R.id.radio_next_14_days) return -2;
        if (checkedId == R.id.radio_next_7_days) return -1;
        if (checkedId == R.id.radio_1_week) return 1;
        if (checkedId == R.id.radio_2_weeks) return 2;
        if (checkedId == R.id.radio_1_month) return 6;
        return 0;
    }

    /** java.util.Calendar day numbers; -1 is Auto. */
    private static int firstDayCode(int checkedId) {
        if (checkedId == R.id.radio_sunday) return java.util.Calendar.SUNDAY;
        if (checkedId == R.id.radio_monday) return java.util.Calendar.MONDAY;
        if (checkedId == R.id.radio_tuesday) return java.util.Calendar.TUESDAY;
        if (checkedId == R.id.radio_wednesday) return java.util.Calendar.WEDNESDAY;
        if (checkedId == R.id.radio_thursday) return java.util.Calendar.THURSDAY;
        if (checkedId == R.id.radio_friday) return java.util.Calendar.FRIDAY;
        if (checkedId == R.id.radio_saturday) return java.util.Calendar.SATURDAY;
        return -1;
    }
}
