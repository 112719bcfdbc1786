package com.mivorio.dev159548.app217761;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
	int isOpen;
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

    private SlidingPanel$SavedState(Parcel parcel) {
        super(parcel);
        // The read order matches writeToParcel: base state first, then the open flag as an int.
        isOpen = parcel.readInt();
    }

    SlidingPanel$SavedState(Parcelable superState) {
        super(superState);
    }

    SlidingPanel$SavedState(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(isOpen);
    }
}
