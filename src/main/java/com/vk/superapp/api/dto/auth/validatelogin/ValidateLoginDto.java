/*
 * An empty final DTO class with no fields or methods declared here.
 */
package com.vk.superapp.api.dto.auth.validatelogin;

public final class ValidateLoginDto {
}
