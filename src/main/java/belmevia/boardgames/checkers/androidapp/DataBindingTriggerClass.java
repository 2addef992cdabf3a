/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package belmevia.boardgames.checkers.androidapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
