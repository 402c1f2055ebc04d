/*
 * Declares an empty class with no members or behaviour.
 */
package com.cyvelia.jform.adapter

class AddAdapter
