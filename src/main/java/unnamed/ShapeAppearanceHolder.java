/*
 * Declares one setter for objects that accept a ShapeAppearance model.
 */
package unnamed;

public interface ShapeAppearanceHolder
{
	void setShapeAppearanceModel(ShapeAppearance model);

}
