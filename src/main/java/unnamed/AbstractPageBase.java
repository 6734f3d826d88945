/*
 * Abstract page joining BasePage behaviour with PageContract, declaring no members of its own.
 */
package unnamed;

public abstract class AbstractPageBase  extends BasePage implements PageContract {
}
