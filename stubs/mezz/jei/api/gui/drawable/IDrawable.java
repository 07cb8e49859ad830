// Stand-in for JEI: something JEI draws; nothing is drawn here.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
