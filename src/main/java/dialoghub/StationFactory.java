package dialoghub;

/** The station of a dialog id, or null for ids it does not know. */
public interface StationFactory {
    Station newStation(int dialogId);
}
