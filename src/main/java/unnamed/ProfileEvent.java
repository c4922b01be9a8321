package unnamed;

/**
 * The user's account changed (login, logout, nick, VIP): the "My" tab shows it again
 * (MainProfileFragment.handleProfileEvent).
 */
public final class ProfileEvent {
}
