package unnamed;

/** A node of the junk tree (a group or one of its files). */
public abstract class TreeNode {
}
