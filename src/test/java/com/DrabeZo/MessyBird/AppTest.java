/*
 * Robolectric tests check the built app's package data. One test checks that the manifest declares
 * exactly one permission, C2D_MESSAGE, with signature protection, that it also requests it, and
 * that its label and icon point at the expected resources. The other checks that each constant in
 * R's nested classes maps back to its own resource name.
 */
package com.DrabeZo.MessyBird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void manifestDeclaresAndRequestsItsPermission() throws Exception {
		// GET_PERMISSIONS is passed so that the declared and requested permission arrays are
		// filled in.
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
				android.content.pm.PackageManager.GET_PERMISSIONS);
		assertEquals(1, info.permissions.length);
		assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].getProtection());
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
		assertEquals(R.string.app_name, info.applicationInfo.labelRes);
		assertEquals(R.drawable.app_icon, info.applicationInfo.icon);
	}

	@Test
	public void everyIdInRNamesItsOwnResource() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// getInt(null) reads the static field's value. For example, R.string.app_name must
				// resolve to "<package>:string/app_name", built from the nested class's simple
				// name and the field name.
				assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
						context.getResources().getResourceName(field.getInt(null)));
			}
		}
	}
}
