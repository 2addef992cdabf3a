// Stand-in for Play Games Services v2's PlayerBuffer: the Play Games service is not here; a buffer over a plain list.
package com.google.android.gms.games;

import android.os.Bundle;

import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerBuffer implements DataBuffer<Player> {
    private final List<Player> players;
    private boolean closed;

    PlayerBuffer(List<Player> players) {
        this.players = new ArrayList<>(players);
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Bundle getMetadata() {
        return null;
    }

    @Override
    public Player get(int position) {
        return players.get(position);
    }

    @Override
    public Iterator<Player> iterator() {
        return players.iterator();
    }

    @Override
    public Iterator<Player> singleRefIterator() {
        return players.iterator();
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public void release() {
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }
}
