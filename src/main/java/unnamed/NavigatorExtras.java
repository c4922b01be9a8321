package unnamed;

/** Extra information a navigation passes to its Navigator (androidx Navigator.Extras). */
public interface NavigatorExtras {
}
