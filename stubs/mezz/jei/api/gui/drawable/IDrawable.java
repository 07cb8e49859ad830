// Stand-in for JEI: a drawable.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
