// Stand-in for the Firebase data-collection event.
package platform;

public class DataCollectionDefaultChange {
}
