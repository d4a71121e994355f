/*
 * Abstract base that adds no members to the ViewBinding contract.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBinding implements ViewBinding {

}
