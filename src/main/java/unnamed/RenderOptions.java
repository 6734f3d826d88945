package unnamed;

/** Renderer settings read by FlexibleType (kotlin-reflect's DescriptorRendererOptions). */
public interface RenderOptions {
    boolean isRenderingFlexible();
}
