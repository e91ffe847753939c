/*
 * Writes the date chosen in the birthday picker into the staff form's birthday view as
 * year-month-day text. StaffSaveClickListener later sends that text as Birthday.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class StaffBirthdayPickerListener implements DateCallback {
    final StaffSingleActivity activity;

    StaffBirthdayPickerListener(StaffSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // The parts are not zero-padded, so 2020, 3, 7 becomes "2020-3-7".
        this.activity.birthdayView.setText(new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString());
    }
}
