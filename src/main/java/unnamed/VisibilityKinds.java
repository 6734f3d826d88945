/*
 * Defines ranked visibilities: PRIVATE and PRIVATE_TO_THIS at rank 0, the Normalized singleton at
 * rank 1. Kind.compareVisibility orders two Kinds by their rank difference and yields null when
 * they cannot be compared, and isRestricted picks out the two private forms by identity.
 */
package unnamed;

/** The standard visibilities (kotlin-reflect's Visibilities): private, private-to-this and protected. */
public final class VisibilityKinds {
    public static final VisibilityKinds INSTANCE = new VisibilityKinds();

    public static final DeclarationVisibility PRIVATE = new Kind("private", 0);
    public static final DeclarationVisibility PRIVATE_TO_THIS = new Kind("private/*private to this*/", 0);

    private VisibilityKinds() {
    }

    public boolean isRestricted(DeclarationVisibility visibility) {
        return visibility == PRIVATE || visibility == PRIVATE_TO_THIS;
    }

    /** A visibility ranked against the others of its kind (private 0, protected 1). */
    public static class Kind extends DeclarationVisibility {
        public final int rank;

        public Kind(String name, int rank) {
            super(name, rank > 0);
            this.rank = rank;
        }

        @Override
        public Integer compareVisibility(DeclarationVisibility visibility) {
            if (this == visibility) {
                return 0;
            }
            if (!(visibility instanceof Kind) || ((Kind) visibility).rank == rank) {
                return null;
            }
            return rank - ((Kind) visibility).rank;
        }

        @Override
        public DeclarationVisibility getNormalized() {
            return this;
        }

        @Override
        public String getDisplayName() {
            return name;
        }
    }

    /** The visibility package-visible declarations normalize to: protected. */
    public static final class Normalized extends Kind {
        public static final Normalized INSTANCE = new Normalized();

        private Normalized() {
            super("protected", 1);
        }
    }
}
