/*
 * Inherits all FileProvider behavior and adds nothing of its own.
 */
package com.caltara.yueai.provider;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
