/*
 * Static helpers that build paths, file-system exceptions and notification channels, each wrapping
 * a single JDK or Android call with no shared state.
 */
package melnonor;

import android.app.NotificationChannel;
import android.net.Uri;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class FileAndChannelUtils {
    /**
     * Prefixes the names with "..", so {"a", "b"} yields ../a/b on a "/" file system.
     */
    public static Path relativeParentPath(String[] moreNames) {
        return Paths.get("..", moreNames);
    }

    public static void noOpOne() {
    }

    public static void noOpTwo() {
    }

    /**
     * The NotificationChannel constructor takes name before importance, so the arguments are
     * reordered here.
     */
    public static NotificationChannel createNotificationChannel(String id, int importance, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    public static Path path(String[] moreNames) {
        return Paths.get("", moreNames);
    }

    public static void noOpThree() {
    }

    /**
     * Null audio attributes are passed, so only the sound URI is supplied.
     */
    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, null);
    }
}
