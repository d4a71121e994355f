/*
 * Reports whether the package named by the target's string field is installed, using the Context
 * given as the first argument.
 */
package app.oaid;

import android.content.Context;

import androidx.recyclerview.widget.v_2;

import app.event.ArgsTask;
import app.event.PackageUtils;

public final class PackageCheckTask extends ArgsTask {

    // 其字段 a 为要检查的包名
    public final v_2 target;

    public PackageCheckTask(v_2 target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke(Object[] objects) {
        return PackageUtils.isInstalled((Context) objects[0], (String) target.a);
    }
}
