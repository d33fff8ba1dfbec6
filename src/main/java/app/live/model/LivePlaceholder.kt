/*
 * Declares a class without members, so its instances carry no data or behavior.
 */
package app.live.model

class LivePlaceholder
