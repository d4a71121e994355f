/*
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
package com.dorvetec.mhqq.quaverix.app.helper;

public interface HelperMarker {
}
