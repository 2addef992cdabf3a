/*
 * Keeps a single local file, "last-game-ai" in the app's files directory, in step with a Play
 * Games snapshot of the same name. Each operation gets a snapshots client from the activity,
 * awaits the open task, and acts only when the result carries data. Saving copies the file's bytes
 * up and commits them, loading copies the snapshot's bytes down, and deleting removes the cloud
 * copy. Every failure is caught and logged, never thrown, so callers get no signal of success or
 * failure.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import kotlinx.coroutines.tasks.await
import java.io.File

class AiSaveGameStore(private val context: Context) {
    suspend fun saveGame(activity: FragmentActivity) {
        Log.i(AiSaveGameStore::class.java.simpleName, "Writing AI save game data")
        try {
            val snapshotsClient = PlayGames.getSnapshotsClient(activity)
            val fileItem = File(context.filesDir, "last-game-ai")

            // The true flag creates the snapshot when none exists, so a first save has something
            // to write into. A null data below means the open returned a conflict instead of a
            // snapshot.
            val result: SnapshotsClient.DataOrConflict<Snapshot> = snapshotsClient.open(
                                                                           "last-game-ai",
                                                                           true,
                                                                           SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
                    .await()
            result.data?.let { snapshot: Snapshot ->
                try {
                    // If the local file does not exist, readBytes throws. The snapshot is then
                    // discarded and closed before the rethrow, so it is not left open, and the
                    // outer catch logs the message.
                    snapshot.snapshotContents.writeBytes(fileItem.readBytes())
                } catch (e: Exception) {
                    snapshotsClient.discardAndClose(snapshot)
                    throw e
                }
                // Committing uploads the written bytes and closes the snapshot. The description is
                // the only metadata that changes.
                snapshotsClient.commitAndClose(
                        snapshot,
                        SnapshotMetadataChange.Builder().setDescription("Elite Checkers AI game")
                                .build())
            } ?: Log.w(AiSaveGameStore::class.java.simpleName, "No data")
        } catch (e: Exception) {
            Log.e(AiSaveGameStore::class.java.simpleName, "Could not save game data: ${e.message}")
        }
    }

    suspend fun loadSavedGame(activity: FragmentActivity) {
        Log.i(AiSaveGameStore::class.java.simpleName, "Loading AI save game data")
        val fileItem = File(context.filesDir, "last-game-ai")
        try {
            val snapshotsClient = PlayGames.getSnapshotsClient(activity)

            // Unlike saving, the false flag means a missing snapshot is not created here.
            val result: SnapshotsClient.DataOrConflict<Snapshot> = snapshotsClient.open(
                                                                           "last-game-ai",
                                                                           false,
                                                                           SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
                    .await()
            result.data?.let { snapshot: Snapshot ->
                try {
                    // This overwrites the local file with the full cloud contents. The finally
                    // block discards rather than commits, because nothing in the snapshot changed,
                    // and it closes the snapshot whether or not the local write succeeds.
                    fileItem.writeBytes(snapshot.snapshotContents.readFully())
                } finally {
                    snapshotsClient.discardAndClose(snapshot)
                }
            }
                    ?: run {
                        // When there is no cloud data, the local copy is removed too, so a stale
                        // local game is not reloaded later.
                        Log.w(AiSaveGameStore::class.java.simpleName, "No data")
                        if (fileItem.isFile) {
                            fileItem.delete()
                        }
                    }
        } catch (e: ApiException) {
            // Status 26570 is handled like the empty result above and deletes the local file. Any
            // other API status is only logged, and the local file is kept.
            if (e.statusCode == 26570) {
                Log.d(AiSaveGameStore::class.java.simpleName, "No snapshot")
                if (fileItem.isFile) {
                    fileItem.delete()
                }
            } else {
                Log.e(AiSaveGameStore::class.java.simpleName,
                      "Could not read game data: ${e.message}")
            }
        } catch (e: Exception) {
            Log.e(AiSaveGameStore::class.java.simpleName,
                  "Could not read game data: ${e.message}")
        }
    }

    suspend fun deleteSavedGame(activity: FragmentActivity) {
        Log.i(AiSaveGameStore::class.java.simpleName, "Deleting AI save game data")
        try {
            val snapshotsClient = PlayGames.getSnapshotsClient(activity)

            val result: SnapshotsClient.DataOrConflict<Snapshot> = snapshotsClient.open(
                                                                           "last-game-ai",
                                                                           false,
                                                                           SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
                    .await()
            // Deletion goes through the opened snapshot's metadata. A null data result or a failed
            // open leaves the cloud copy alone, and this method never touches the local file.
            result.data?.let { snapshot: Snapshot ->
                snapshotsClient.delete(snapshot.metadata)
            } ?: Log.w(AiSaveGameStore::class.java.simpleName, "No data")
        } catch (e: Exception) {
            Log.e(AiSaveGameStore::class.java.simpleName, "Could not read game data: ${e.message}")
        }
    }
}
