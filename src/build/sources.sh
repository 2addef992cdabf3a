#!/bin/bash
# Runs in generate-sources (cwd = project basedir): copies src/main/java into target/src-main, less the
# paths (files or folders, relative to src/main/java) that src/build/excluded.txt names. Kotlin and javac
# compile target/src-main; excluded.txt is the one place that names what is not in the build yet.
set -euo pipefail
T="$1"; out="$T/src-main"
rm -rf "$out"; mkdir -p "$out"
cp -r src/main/java/. "$out"/
grep -v '^\s*\(#\|$\)' "${EXCLUDED_LIST:-src/build/excluded.txt}" | sed 's/\s*#.*$//' | while read -r p; do rm -rf "${out:?}/$p"; done
