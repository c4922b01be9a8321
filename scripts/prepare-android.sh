#!/usr/bin/env bash
# Unpacks the aar libraries into target/classes (those only tests use into target/test-classes) and compiles all resources with Debian's aapt
# into R classes (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aars that only the tests use (androidx.test): their classes go to target/test-classes.
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] && [ ! -e "$target/aar/$(basename "$aar")" ] || continue
  unzip -p "$aar" classes.jar > "$target/aar-test/classes.jar"
  unzip -qo "$target/aar-test/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
  rm "$target/aar-test/classes.jar"
done
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets -0 ttf \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" -J "$target/generated-sources/r" "${extra[@]}"
# The parsers of IdiomWord and IdiomWordCollection live outside PbData (com.jalnezo.proto.PbData*Parser):
# PbData's PARSER fields hand on to them, and the parsing constructors they call are opened to the package.
pb="$target/generated-sources/protobuf/java/com/jalnezo/proto/PbData.java"
if [ -f "$pb" ]; then
  perl -0pi -e 's/^( *)private (IdiomWord|IdiomWordCollection)\(\n/$1$2(\n/mg;
    s/new com\.google\.protobuf\.AbstractParser<(IdiomWord|IdiomWordCollection)>\(\) \{.*?\n    \};/new PbData$1Parser();/sg' "$pb"
fi
