// Stand-in for Play Games Services v2's EventsClient: the Play Games service is not here; event counts are kept in
// memory by the stand-in.
package com.google.android.gms.games;

public final class EventsClient {
    EventsClient() {
    }

    public void increment(String eventId, int incrementAmount) {
        StandInGames.incrementEvent(eventId, incrementAmount);
    }
}
