// Stand-in for FirebaseApp.
package platform;

public interface AppInstance {
    boolean isDefaultApp();

    boolean isDataCollectionDefaultEnabled();
}
