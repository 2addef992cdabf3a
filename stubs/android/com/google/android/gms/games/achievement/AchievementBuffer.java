// Stand-in for Play Games Services v2's AchievementBuffer: the Play Games service is not here; a buffer over a plain
// list of the stand-in's achievements.
package com.google.android.gms.games.achievement;

import android.os.Bundle;

import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AchievementBuffer implements DataBuffer<Achievement> {
    private final List<Achievement> achievements;
    private boolean closed;

    /** Made by the stand-in's AchievementsClient. */
    public AchievementBuffer(List<Achievement> achievements) {
        this.achievements = new ArrayList<>(achievements);
    }

    @Override
    public int getCount() {
        return achievements.size();
    }

    @Override
    public Bundle getMetadata() {
        return null;
    }

    @Override
    public Achievement get(int position) {
        return achievements.get(position);
    }

    @Override
    public Iterator<Achievement> iterator() {
        return achievements.iterator();
    }

    @Override
    public Iterator<Achievement> singleRefIterator() {
        return achievements.iterator();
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
