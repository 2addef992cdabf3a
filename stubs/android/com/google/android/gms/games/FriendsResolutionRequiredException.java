// Stand-in for Play Games Services v2's FriendsResolutionRequiredException: the Play Games service is not here;
// the stand-in never asks for friends-list consent, so it never throws this.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class FriendsResolutionRequiredException extends ResolvableApiException {
    private FriendsResolutionRequiredException(Status status) {
        super(status);
    }
}
