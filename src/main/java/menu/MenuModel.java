package menu;

/** androidx MenuBuilder. */
public interface MenuModel {
}
