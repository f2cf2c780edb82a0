/*
 * Pairs a jump source with parameters of any Serializable type T; JumperInfo itself does not
 * implement Serializable.
 */
package com.huawei.hiscenario.message.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * jumper information
 *
 * @param <T> Serializable instance
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JumperInfo<T extends Serializable> {
    public JumpSource jumpSource;

    public T jumpParams;
}
