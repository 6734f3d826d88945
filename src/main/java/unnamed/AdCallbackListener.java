/*
 * An AdLoadListener fixed to AdSourceItem results that adds no members.
 */
package unnamed;

public interface AdCallbackListener extends AdLoadListener<AdSourceItem> {
}
