// Stand-in for xUtils3's DbManager (not served by any registry here): the contract of a database manager.
package unnamed;

public interface DatabaseManager {
}
