/*
 * Parcelable creator that rebuilds the tab strip's SavedState from a parcel and makes typed arrays
 * of it for the framework.
 */
package app.quiz.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlerel.ccc.PagerSlidingTabStrip;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
