#!/usr/bin/env bash
# Build step before the compilers (pom.xml, generate-sources): puts each AAR's classes on the class path,
# makes R and the packed resources with Debian's aapt, and lays out the Kotlin files that compile.
# Argument: Debian's framework-res.apk.
set -euo pipefail
FRAMEWORK_RES=$1
T=target
# 1. AARs: classes.jar and libs/*.jar into the class output (the test-only ones into test-classes).
#    The class output is laid anew each build, so that no class of a deleted source file stays behind.
# The marker names the AARs and the rewrite's scripts, so that a change to either unpacks anew.
STAMP="$(ls "$T/aar" "$T/jetify-jars"; md5sum build/jetify.py build/prepare.sh)"
if [ "$(cat "$T/aars/.done" 2>/dev/null)" != "$STAMP" ]; then
  rm -rf "$T/aars" "$T/aar-classes" "$T/aar-test-classes"
  for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest="$T/aar-classes"
    case "$name" in monitor-*|espresso-*) dest="$T/aar-test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' >/dev/null || true
    done
    # vlayout, arouter-api, refresh-layout-kernel and ucrop were built on the support library: their class files are pointed at AndroidX
    if [ "${name%-*}" = vlayout ] || [ "${name%-*}" = arouter-api ] || [ "${name%-*}" = refresh-layout-kernel ] || [ "${name%-*}" = ucrop ]; then
      rm -rf "$T/jetify" && mkdir -p "$T/jetify" && unzip -qo "$dir/classes.jar" -d "$T/jetify" -x 'META-INF/*'
      python3 build/jetify.py "$T/jetify"
      cp -r "$T/jetify/." "$dest/"
    fi
  done
  # Glide 3.7.0 (a jar) was built on the support library too: its classes go in pointed at AndroidX
  for jar in "$T"/jetify-jars/*.jar; do
    rm -rf "$T/jetify" && mkdir -p "$T/jetify" && unzip -qo "$jar" -d "$T/jetify" -x 'META-INF/*'
    python3 build/jetify.py "$T/jetify"
    cp -r "$T/jetify/." "$T/aar-classes/"
  done
  echo "$STAMP" > "$T/aars/.done"
fi
rm -rf "$T/classes" "$T/test-classes" "$T/kotlin-classes"
mkdir -p "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/." "$T/classes/"
cp -r "$T/aar-test-classes/." "$T/test-classes/"

# 2. Resources: R for the app, for every R package the code names and for each AAR's own package
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
res_dirs=(-S src/main/res)
packages=$(grep -v '^#' build/r-packages.txt)
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && ! grep -qx "${name%-*}" build/aar-res-skip.txt; then
    res_dirs+=(-S "$dir/res")
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | grep -vx com.telbenia.app | sort -u | paste -sd:)"

# 3. Kotlin: the sources minus the Kotlin files on build/pending.txt (Java files stay as references)
rm -rf "$T/kotlin-src"
mkdir -p "$T/kotlin-src"
cp -r src/main/java/. "$T/kotlin-src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/kotlin-src/"
{ grep '\.kt$' build/pending.txt || true; } | sed "s#^src/main/java/#$T/kotlin-src/#" | xargs -r rm -f
{ grep -v '^#' build/out-of-build.txt || true; } | sed "s#^src/main/java/#$T/kotlin-src/#" | xargs -r rm -f
